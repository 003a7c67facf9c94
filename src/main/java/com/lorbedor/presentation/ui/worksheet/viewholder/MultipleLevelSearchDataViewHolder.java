/*
 * Displays one multi-level search result as a single line: the entity's JSON path of level names
 * is parsed, joined with slashes, and each occurrence of the search keyword is coloured. The
 * constructor inflates the row and binds mTvName through ButterKnife. It also forwards taps on the
 * whole row to the item click listener with the row's layout position. bind is called for each
 * item the list shows.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class MultipleLevelSearchDataViewHolder extends RecyclerView.ViewHolder {

    /**
     * One Gson instance per holder, reused by every bind call to parse mPath.
     */
    private final Gson mGson;
    @BindView(R.id.tv_name)
    TextView mTvName;

    public MultipleLevelSearchDataViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_level_search_data, parent, false));
        ButterKnife.bind(this, itemView);
        mGson = new Gson();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * Clears the text when the path is empty, unparseable or an empty list, so a recycled row
     * does not keep its previous text.
     */
    public void bind(WorksheetRecordListEntity entity, String keyWord) {
        mTvName.setText("");
        if (!TextUtils.isEmpty(entity.mPath)){
            ArrayList<String> paths = new ArrayList<>();
            try {
                // On a parse failure paths keeps its empty initial list, and a JSON literal null
                // yields null; both fail the check below, so the row keeps the cleared text.
                paths = mGson.fromJson(entity.mPath, new TypeToken<ArrayList<String>>(){}.getType());
            }catch (Exception e){
                e.printStackTrace();
            }
            if (paths != null && paths.size() > 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // Segments are joined with " / " between them but not after the last, so
                // ["A","B","C"] shows as "A / B / C".
                for (int index = 0; index < paths.size(); index++) {
                    String text = paths.get(index);
                    if (!TextUtils.isEmpty(keyWord)) {
                        try {
                            SpannableString textSpannable = new SpannableString(text);
                            // highlight each occurrence of the keyword
                            int startPos = 0;
                            // The loop runs once per character, but each pass searches only past
                            // the previous match, so matches never overlap. For text "abcabc" and
                            // keyword "bc", pass one colours 1 to 3 and moves startPos to 3. Pass
                            // two finds "bc" at 1 in "abc" and colours 4 to 6. Later passes find
                            // nothing.
                            for (int i = startPos; i < text.length(); i++) {
                                String leftText = text.substring(startPos, text.length());
                                int start = leftText.indexOf(keyWord);
                                if (start >= 0) {
                                    start = start + startPos;
                                    int end = start + keyWord.length();
                                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor));
                                    textSpannable.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    startPos = end;
                                } else {
                                    startPos = text.length() - 1;
                                }
                            }
                            builder.append(textSpannable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        builder.append(text);
                    }
                    if (index < paths.size() - 1) {
                        builder.append(" / ");
                    }
                }
                mTvName.setText(builder);
            }
        }
    }
}

/*
 * Binds chat message cards (task, post, vote, worksheet row, calendar) to their views, showing
 * cached entity data right away and refreshing it from the repositories in the background.
 * displayCard builds one Rx chain per card. GetCacheDataOnSubscribe reads the cache,
 * GetDataTransformer decides whether to add a delayed network fetch, EntityToCardEntity wraps the
 * fetched entity and SaveDataFunc stores it, and the subscriber calls the bind method for the
 * card's md type. The cache and the per-view request table are static and shared by every
 * CardLoader instance. onChatViewDestroy clears the loaded flags, persists the cache as JSON in
 * preferences and cancels this instance's requests.
 */
package com.lorbedor.presentation.util.cardloader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.chat.MsgCard;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter.IChatCard;
import com.lorbedor.presentation.ui.chat.event.EventRefreshCard;
import com.lorbedor.presentation.util.cardloader.serialization.CardEntityWrapperSerialization;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CardLoader implements ICardLoader{

    private static final String TAG = CardLoader.class.getSimpleName();
    /**
     * Upper bound on cached entries; SaveDataFunc evicts the oldest inserted entries so the map
     * never holds more than this after a put.
     */
    private static final int CACHE_SIZE = 100;
    /**
     * Milliseconds to wait before each network fetch in GetDataTransformer; the wait runs on the
     * current thread because the delay uses Schedulers.immediate().
     */
    private static final int CARD_REQUEST_DELAY = 500;
    /**
     * Shared by all instances and keyed by MsgCard.hashCode(). The LinkedHashMap keeps insertion
     * order, which the eviction loop relies on to find the oldest key. Compound steps lock on the
     * map itself, the same mutex the synchronized wrapper uses.
     */
    private static final Map<Integer, CardEntityWrapper> CACHE_DATA = Collections.synchronizedMap(new LinkedHashMap<Integer, CardEntityWrapper>(CACHE_SIZE));
    /**
     * One live subscription per card view, keyed by the view's hashCode(). cancelRequest uses it
     * to drop a previous load when the view is rebound, and doOnUnsubscribe removes the entry.
     */
    private static final SparseArray<Subscription> REQUEST_TASKS = new SparseArray<>();

    /**
     * Per-instance flag, so the first cache lookup of each new CardLoader reloads the persisted
     * JSON into the shared static map, overwriting entries that have the same keys.
     */
    private boolean mInited = false;
    /**
     * Holds every subscription made by this instance so onChatViewDestroy can cancel them all at
     * once.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    private final IPreferenceManager mPreferenceManager;
    private final ITaskRepository mTaskRepository;
    private final IPostRepository mPostRepository;
    private final IScheduleRepository mScheduleRepository;
    private final IWorksheetRepository mWorksheetRepository;
    private final IResUtil mResUtil;

    public CardLoader(IPreferenceManager preferenceManager, ITaskRepository taskRepository, IPostRepository postRepository,
                      IScheduleRepository scheduleRepository, IWorksheetRepository worksheetRepository, IResUtil resUtil){
        mPreferenceManager = preferenceManager;
        mTaskRepository = taskRepository;
        mPostRepository = postRepository;
        mScheduleRepository = scheduleRepository;
        mWorksheetRepository = worksheetRepository;
        mResUtil = resUtil;
    }

    /**
     * Rejects a null view, a null card, or an empty md or entityid, then starts a load unless this
     * view already shows this card. The context is cast to Activity to reach the UI thread, so any
     * other Context type fails with a ClassCastException.
     */
    @Override
    public void displayCard(final IChatCard chatCard, final MsgCard msgCard, final Context context) {
        if(chatCard == null){
            throw new NullPointerException("view cant be null");
        }

        if(msgCard == null){
            throw new NullPointerException("msgCard cant be null");
        }

        if(TextUtils.isEmpty(msgCard.md) || TextUtils.isEmpty(msgCard.entityid)){
            throw new IllegalArgumentException("md or entityid cant be null");
        }

        // Used both as the cache key and, as a string, as the title view's tag marking which card
        // the view currently shows.
        final int key = msgCard.hashCode();

        // The tag is set only after a successful bind, so an equal tag means the view already
        // displays this exact card and reloading would only flicker.
        if(String.valueOf(key).equals(chatCard.getTvTitle().getTag())) return;

        cancelRequest(chatCard);
        // Clears the marker so a view whose new load fails or is still pending is not mistaken for
        // a bound one.
        chatCard.getTvTitle().setTag(null);

        final int requestId = chatCard.hashCode();
        final String md = msgCard.md;

        // The view may be recycled or destroyed before the async result arrives; the weak
        // reference avoids keeping it alive, and each use checks for null.
        final WeakReference<IChatCard> chatCardWeakReference = new WeakReference<>(chatCard);
        final String emptyContent = msgCard.title;
        // Emits the cached wrapper or null. On a miss the view is reset to the fallback title
        // first, and the transformer then emits cached and/or fetched data on the async
        // schedulers.
        final Subscription subscription = Observable.create(new GetCacheDataOnSubscribe(msgCard))
                .doOnNext(new Action1<CardEntityWrapper>() {
                    @Override
                    public void call(final CardEntityWrapper cardEntityWrapper) {
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //没有缓存的时候重置UI
                                if(cardEntityWrapper == null){
                                    resetUI(chatCardWeakReference.get(), md, emptyContent);
                                }
                            }
                        });
                    }
                })
                .compose(new GetDataTransformer(msgCard))
                .compose(RxUtil.<CardEntityWrapper>applyAsySchedulers())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on both cancellation and normal termination, so the table never
                        // keeps a finished subscription.
                        REQUEST_TASKS.remove(requestId);
                    }
                })
                .subscribe(new SimpleSubscriber<CardEntityWrapper>(){
                    // A view can be rebound to a card of another type while a fetch runs, so data
                    // is bound only if its md still matches the requested one.
                    @Override
                    public void onNext(CardEntityWrapper cardEntityWrapper) {
                        //防止加载数据后该view已经被复用的问题
                        if(TextUtils.equals(md, cardEntityWrapper.md)){
                            IChatCard iChatCard = chatCardWeakReference.get();
                            if(iChatCard != null) {

                                //设置tag
                                iChatCard.getTvTitle().setTag(String.valueOf(key));

                                // Marks the view as bound to this card so a repeated displayCard
                                // call for the same card returns early.
                                L.i(TAG, cardEntityWrapper.toString());

                                //绑定数据
                                switch (md) {
                                    // Casts follow from md, because EntityToCardEntity stores each
                                    // repository result under the md it was requested with.
                                    case "task":
                                        bindTaskData(iChatCard, (Task) cardEntityWrapper.entity);
                                        break;
                                    case "post":
                                        bindPostData(iChatCard, (Post) cardEntityWrapper.entity);
                                        break;
                                    case "vote":
                                        bindVoteData(iChatCard, (Post) cardEntityWrapper.entity);
                                        break;
                                    case "worksheetrow":
                                        bindWorksheetRowData(iChatCard, (RowDetailData) cardEntityWrapper.entity);
                                        break;
                                    case "calendar":
                                        bindScheduleData(iChatCard, (ScheduleDetail) cardEntityWrapper.entity);
                                        break;
                                }
                            }
                        }
                    }

                    // Drops any cached entry for this card so the next display does not reuse data
                    // that failed to refresh, then shows the fallback title.
                    @Override
                    public void onError(Throwable e) {
                        synchronized (CACHE_DATA){
                            if(CACHE_DATA.containsKey(key)){
                                CACHE_DATA.remove(key);
                            }
                        }

                        resetUI(chatCardWeakReference.get(), md, emptyContent);
                    }
                });

        // Added to the composite so that clearing it in onChatViewDestroy cancels loads still
        // running when the chat screen closes.
        mCompositeSubscription.add(subscription);

        // Registered after subscribe(), keyed by the view, so the next displayCard on the same
        // view can cancel this load.
        REQUEST_TASKS.put(requestId, subscription);
    }

    /**
     * Shows msgCard.title as placeholder content and hides user, vote, time and attachment
     * elements. Post and vote cards put the text in the content view with the title hidden.
     * Worksheet rows also reset the type label, and every other md uses the title view.
     */
    private void resetUI(IChatCard chatCard, String md, String emptyContent){
        if(chatCard != null){
            //重置元素显示
            chatCard.getTvUser().setVisibility(View.GONE);
            chatCard.getLlVote().setVisibility(View.GONE);
            chatCard.getTvTime1().setVisibility(View.GONE);
            chatCard.getTvTime2().setVisibility(View.GONE);
            chatCard.getIvAttachmentFlag().setVisibility(View.GONE);
            chatCard.getTvContent().setVisibility(View.VISIBLE);

            //设置UI显示
            switch(md){
                case "post":
                case "vote":
                    chatCard.getTvTitle().setVisibility(View.GONE);
                    chatCard.getTvContent().setText(emptyContent);
                    break;
                case "worksheetrow":
                    chatCard.getTvContent().setText("");
                    chatCard.getTvTitle().setVisibility(View.VISIBLE);
                    chatCard.getTvTitle().setText(emptyContent);
                    chatCard.getDbtvType().setText(chatCard.getDbtvType().getContext().getString(R.string.work_sheet_row));
                    break;
                case "task":
                case "calendar":
                default:
                    chatCard.getTvContent().setText("");
                    chatCard.getTvTitle().setVisibility(View.VISIBLE);
                    chatCard.getTvTitle().setText(emptyContent);
                    break;
            }
        }
    }

    /**
     * Shows the task name, the person in charge and, if present, the deadline trimmed from a
     * date-time string to its date part. It then posts an event carrying the view holder position
     * so the list can refresh that row after its content changed.
     */
    private void bindTaskData(IChatCard iChatCard, Task task){
        iChatCard.getTvUser().setVisibility(View.VISIBLE);
        iChatCard.getTvTitle().setVisibility(View.VISIBLE);
        iChatCard.getLlVote().setVisibility(View.GONE);
        iChatCard.getTvTime2().setVisibility(View.GONE);
        iChatCard.getTvContent().setVisibility(View.GONE);
        iChatCard.getIvAttachmentFlag().setVisibility(View.GONE);

        iChatCard.getTvTitle().setText(task.task_name);
        iChatCard.getTvUser().setText(mResUtil.getString(R.string.task_charge_user_format, task.charge_user.fullName));
        // An empty deadline hides the first time view instead of showing a blank label.
        if (!TextUtils.isEmpty(task.dead_line)) {
            iChatCard.getTvTime1().setVisibility(View.VISIBLE);
            String expireDateText = DateUtil.getDateStrFromAPI(task.dead_line, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            iChatCard.getTvTime1().setText(mResUtil.getString(R.string.task_expire_date_format, expireDateText));
        } else {
            iChatCard.getTvTime1().setVisibility(View.GONE);
        }

        MDEventBus.getBus().post(new EventRefreshCard(iChatCard.viewHolderPosition()));
    }

    /**
     * Shows the schedule name and creator, and leaves both time views to
     * ScheduleBiz.setScheduleDateShow, which is why their visibility is not set here.
     */
    private void bindScheduleData(IChatCard iChatCard, ScheduleDetail scheduleDetail){
        iChatCard.getTvUser().setVisibility(View.VISIBLE);
        iChatCard.getTvTitle().setVisibility(View.VISIBLE);
        iChatCard.getLlVote().setVisibility(View.GONE);
        iChatCard.getTvContent().setVisibility(View.GONE);
        iChatCard.getIvAttachmentFlag().setVisibility(View.GONE);

        iChatCard.getTvTitle().setText(scheduleDetail.name);
        iChatCard.getTvUser().setText(mResUtil.getString(R.string.schedule_creator_format, scheduleDetail.createAccount.fullName));
        ScheduleBiz.setScheduleDateShow(scheduleDetail, iChatCard.getTvTime1(), iChatCard.getTvTime2());

        MDEventBus.getBus().post(new EventRefreshCard(iChatCard.viewHolderPosition()));
    }

    /**
     * Posts show only their formatted content, capped at four lines, plus an attachment flag when
     * the post has attachments.
     */
    private void bindPostData(IChatCard iChatCard, Post post){
        //设置元素显示
        iChatCard.getTvUser().setVisibility(View.GONE);
        iChatCard.getTvTitle().setVisibility(View.GONE);
        iChatCard.getLlVote().setVisibility(View.GONE);
        iChatCard.getTvTime1().setVisibility(View.GONE);
        iChatCard.getTvTime2().setVisibility(View.GONE);
        iChatCard.getTvContent().setVisibility(View.VISIBLE);
        iChatCard.getTvContent().setMaxLines(4);

        iChatCard.getTvContent().setText(new MDStringFormatter(post.content).format());
        iChatCard.getIvAttachmentFlag().setVisibility(!post.hasAttachments() ? View.GONE : View.VISIBLE);

        //更新显示
        MDEventBus.getBus().post(new EventRefreshCard(iChatCard.viewHolderPosition()));
    }

    /**
     * Shows the formatted vote text in two lines and fills the first three option views. With 2
     * options, views 0 and 1 show option names and view 2 is hidden; with 5 options only the first
     * three appear. The card view must supply at least three option views.
     */
    private void bindVoteData(IChatCard iChatCard, Post vote){
        //设置元素显示
        iChatCard.getTvUser().setVisibility(View.GONE);
        iChatCard.getTvTitle().setVisibility(View.GONE);
        iChatCard.getTvTime1().setVisibility(View.GONE);
        iChatCard.getTvTime2().setVisibility(View.GONE);
        iChatCard.getTvContent().setVisibility(View.VISIBLE);
        iChatCard.getIvAttachmentFlag().setVisibility(View.GONE);
        iChatCard.getTvContent().setMaxLines(2);

        //设置内容显示
        iChatCard.getTvContent().setText(new MDStringFormatter(vote.content).format());
        // Every level may be missing, so any null or an empty option list hides the vote area, and
        // in that case no refresh event is posted.
        if(vote.postDetails != null && vote.postDetails.postVote != null
                && vote.postDetails.postVote.options != null && vote.postDetails.postVote.options.size() != 0){
            //设置选项显示
            iChatCard.getLlVote().setVisibility(View.VISIBLE);

            List<PostVote.Option> options = vote.postDetails.postVote.options;

            int voteOptionsCount = options.size();

            for (int i = 0; i < 3; i++) {
                DrawableBoundsTextView dbtvVote = iChatCard.getDbtvVotes().get(i);
                if (voteOptionsCount > i) {
                    dbtvVote.setVisibility(View.VISIBLE);
                    dbtvVote.setText(options.get(i).optionName);
                } else {
                    dbtvVote.setVisibility(View.GONE);
                }
            }

            //更新显示
            MDEventBus.getBus().post(new EventRefreshCard(iChatCard.viewHolderPosition()));
        }else{
            //隐藏选项显示
            iChatCard.getLlVote().setVisibility(View.GONE);
        }
    }

    /**
     * Shows the owner line only when shareRange is 2. The title comes from the first control whose
     * mAttribute is 1, and the type label uses entityName or a generic worksheet-row string.
     */
    private void bindWorksheetRowData(IChatCard iChatCard, RowDetailData rowDetail){
        //设置元素显示
        iChatCard.getTvUser().setVisibility(View.GONE);
        iChatCard.getLlVote().setVisibility(View.GONE);
        iChatCard.getTvTime1().setVisibility(View.GONE);
        iChatCard.getTvTime2().setVisibility(View.GONE);
        iChatCard.getIvAttachmentFlag().setVisibility(View.GONE);
        iChatCard.getTvContent().setVisibility(View.VISIBLE);
        iChatCard.getTvTitle().setVisibility(View.VISIBLE);
        iChatCard.getTvContent().setMaxLines(1);

        //设置内容显示
        if(rowDetail.shareRange == 2){
            iChatCard.getTvContent().setText( mResUtil.getString(R.string.owner) + "：" +
                    rowDetail.ownerAccount.fullName);
        }else{
            iChatCard.getTvContent().setText("");
        }

        // If no control has mAttribute 1, the title keeps whatever text it already had, such as
        // the fallback title from resetUI.
        if (rowDetail.receiveControls != null) {
            for (WorksheetTemplateControl control : rowDetail.receiveControls) {
                if (control.mAttribute == 1) {
                    iChatCard.getTvTitle().setText(WorkSheetControlUtils.formatControlTitleValue(control, iChatCard.getDbtvType().getContext()));
                    break;
                }
            }
        }

        //设置类型显示
        if(!TextUtils.isEmpty(rowDetail.entityName)){
            // Falls back to the generic worksheet-row label when the row carries no entity name.
            iChatCard.getDbtvType().setText(rowDetail.entityName);
        }else{
            iChatCard.getDbtvType().setText(iChatCard.getDbtvType().getContext().getString(R.string.work_sheet_row));
        }

        //更新显示
        MDEventBus.getBus().post(new EventRefreshCard(iChatCard.viewHolderPosition()));
    }

    /**
     * Unsubscribing triggers doOnUnsubscribe, which removes the entry from REQUEST_TASKS, so no
     * removal is needed here.
     */
    @Override
    public void cancelRequest(IChatCard chatCard) {
        if(REQUEST_TASKS.get(chatCard.hashCode()) != null){
            REQUEST_TASKS.get(chatCard.hashCode()).unsubscribe();
        }
    }

    /**
     * Clears loaded flags and saves the cache on a computation thread, then cancels all of this
     * instance's requests.
     */
    @Override
    public void onChatViewDestroy(){
        //重置缓存加载状态，保存缓存信息
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                resetCacheLoadedStatus();
                saveCache();

                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation())
                .subscribe();

        //取消自身所有请求
        mCompositeSubscription.clear();
    }

    /**
     * hasLoaded marks data already refreshed in this session. Clearing it makes the next chat
     * screen show cached data first and then fetch fresh data.
     */
    private void resetCacheLoadedStatus(){
        // Iterating a synchronized map's views needs the map's own lock to avoid concurrent
        // modification.
        synchronized (CACHE_DATA){
            for (CardEntityWrapper cardEntityWrapper : CACHE_DATA.values()) {
                cardEntityWrapper.hasLoaded = false;
            }
        }
    }

    /**
     * Writes the whole map, with insertion order, as JSON using the custom wrapper serializer. The
     * lock keeps the map from changing mid-serialization.
     */
    private void saveCache(){
        synchronized (CACHE_DATA){
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(CardEntityWrapper.class, new CardEntityWrapperSerialization())
                    .create();
            mPreferenceManager.putJson("card_loader_cache", gson.toJson(CACHE_DATA));
        }
    }

    /**
     * Lazily loads the persisted cache, then emits the entry for this card, or null when there is
     * none, followed by completion.
     */
    private class GetCacheDataOnSubscribe implements Observable.OnSubscribe<CardEntityWrapper>{
        private final int key;

        private GetCacheDataOnSubscribe(MsgCard msgCard){
            key = msgCard.hashCode();
        }

        @Override
        public void call(Subscriber<? super CardEntityWrapper> subscriber) {
            CardEntityWrapper cardEntityWrapper;

            // Holding the lock makes loading and mInited one step, so concurrent first lookups on
            // this instance do not both load the JSON.
            synchronized (CACHE_DATA){
                if(!mInited){
                    Gson gson = new GsonBuilder()
                            .registerTypeAdapter(CardEntityWrapper.class, new CardEntityWrapperSerialization())
                            .create();

                    Map<Integer, CardEntityWrapper> data = gson.fromJson(mPreferenceManager.getJson("card_loader_cache", ""),
                            new TypeToken<LinkedHashMap<Integer, CardEntityWrapper>>(){}.getType());

                    // Parsing can yield no map when nothing was saved, so only a real map is
                    // merged.
                    if(data != null){
                        CACHE_DATA.putAll(data);
                    }

                    mInited = true;
                }

                cardEntityWrapper = CACHE_DATA.get(key);
            }

            subscriber.onNext(cardEntityWrapper);
            subscriber.onCompleted();
        }
    }

    /**
     * Turns the cached value into the sequence to bind: cached data only, cached data followed by
     * fetched data, or fetched data only.
     */
    private class GetDataTransformer implements Observable.Transformer<CardEntityWrapper, CardEntityWrapper>{

        private final String md;
        private String entityId;
        private final int key;

        private GetDataTransformer(MsgCard msgCard) {
            md = msgCard.md;

            // Worksheet rows need two ids, so they are joined with a comma. For example, entityid
            // "ws1" and rowId "r9" become "ws1,r9", which getNetObservable splits back.
            if(md.equals("worksheetrow")){
                entityId = msgCard.entityid + ",";
                try {
                    String rowId = msgCard.extra.rowId;
                    entityId += rowId;
                } catch (Exception e) {
                    L.e(e);
                }
            }else{
                entityId = msgCard.entityid;
            }

            key = msgCard.hashCode();
        }

        @Override
        public Observable<CardEntityWrapper> call(Observable<CardEntityWrapper> observable) {
            return observable.flatMap(new Func1<CardEntityWrapper, Observable<CardEntityWrapper>>() {
                @Override
                public Observable<CardEntityWrapper> call(CardEntityWrapper cardEntityWrapper) {
                    Observable<CardEntityWrapper> localObservable = Observable.just(cardEntityWrapper);

                    // Data already fetched in this session is emitted alone. Otherwise a network
                    // fetch is attached, either alone or after the stale cached value.
                    if(cardEntityWrapper == null || !cardEntityWrapper.hasLoaded){
                        // Waits CARD_REQUEST_DELAY ms, then fetches by md, wraps the result with
                        // hasLoaded true and stores it in the cache before it reaches the
                        // subscriber.
                        Observable<CardEntityWrapper> netObservable = Observable.just(null)
                                .delay(CARD_REQUEST_DELAY, TimeUnit.MILLISECONDS, Schedulers.immediate())
                                .flatMap(new Func1<Object, Observable<CardEntityWrapper>>() {
                                    @Override
                                    public Observable<CardEntityWrapper> call(Object o) {
                                        return getNetObservable(md, entityId)
                                                .map(new EntityToCardEntity(md))
                                                .map(new SaveDataFunc(key));
                                    }
                                });

                        // On a miss the placeholder was already shown in doOnNext, so only the
                        // network result is emitted. concat keeps the cached value ahead of the
                        // fetched one.
                        if(cardEntityWrapper == null){
                            //没有本地缓存，先显示默认，再请求网络数据，更新显示
                            localObservable = netObservable;
                        }else{
                            //显示本地数据，后请求网络数据，更新显示
                            localObservable = Observable.concat(localObservable, netObservable);
                        }
                    }

                    return localObservable;
                }
            });
        }

        /**
         * Chooses the repository call by md. Post and vote both load a post detail. An unknown md
         * yields an error, which routes to onError and the placeholder UI.
         */
        private Observable<?> getNetObservable(String md, String entityId){
            Observable<?> observable;

            switch (md){
                case "post":
                    observable = mPostRepository.getPostDetail(entityId);
                    break;
                case "task":
                    observable = mTaskRepository.getTaskDetail(entityId, null);
                    break;
                case "worksheetrow":
                    String[] split = entityId.split(",");
                    // Passes the two parts of the comma-joined id, the worksheet id first and the
                    // row id second.
                    observable = mWorksheetRepository.getRowById(split[0], split[1], 3, null, null, null);
                    break;
                case "vote":
                    observable = mPostRepository.getPostDetail(entityId);
                    break;
                case "calendar":
                    observable = mScheduleRepository.getScheduleDetail(entityId, null);
                    break;
                default:
                    observable = Observable.error(new NullPointerException());
                    break;
            }

            return observable;
        }
    }

    /**
     * Stores a fetched wrapper under the card key as the newest entry and returns it unchanged so
     * the chain continues with it.
     */
    private class SaveDataFunc implements Func1<CardEntityWrapper, CardEntityWrapper>{

        private final int key;

        private SaveDataFunc(int key) {
            this.key = key;
        }

        @Override
        public CardEntityWrapper call(CardEntityWrapper cardEntityWrapper) {
            synchronized (CACHE_DATA){
                // Removing first moves an existing key to the end of the insertion order, because
                // putting an existing key into a LinkedHashMap keeps its old position.
                if(CACHE_DATA.get(key) != null){
                    CACHE_DATA.remove(key);
                }

                // Evicts from the front, the oldest insertion, until there is room. With 100
                // entries and a new key, one entry is evicted, leaving 99, and the put brings the
                // size back to 100.
                while(CACHE_DATA.size() >= CACHE_SIZE){
                    int firstKey = CACHE_DATA.keySet().iterator().next();
                    CACHE_DATA.remove(firstKey);
                }

                CACHE_DATA.put(key, cardEntityWrapper);

                return cardEntityWrapper;
            }
        }
    }

    /**
     * Wraps any repository entity with its md and hasLoaded set to true, marking it as refreshed
     * in this session.
     */
    private class EntityToCardEntity implements Func1<Object, CardEntityWrapper>{

        private final String md;

        private EntityToCardEntity(String md) {
            this.md = md;
        }

        @Override
        public CardEntityWrapper call(Object o) {
            return new CardEntityWrapper(md, o, true);
        }
    }
}

/*
 * Turns one GlobalSearch result into a flat, sectioned RecyclerView list. The sections are apps,
 * contacts, then groups, posts, tasks, kcnodes and chats, and each has a label row, up to three
 * entries and sometimes a trailing row. getCountByType sizes each section and getItemCount adds
 * them up. getItemViewType and getItem walk the same section order with running offsets to turn a
 * position into a row kind and its entity. onCreateViewHolder and onBindViewHolder build and fill
 * holders, and clicks come back through the shared ActionListenerImpl, which resolves the position
 * again and calls the outer ActionListener. All these methods read mGlobalSearch and
 * mNetDataStatus and must agree on section order and sizes, so a change to one section rule has to
 * be made in every one of them.
 */
package com.lorbedor.presentation.ui.search.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.presentation.ui.chat.viewholder.SearchMessageViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.LoadingViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.ReSearchViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchAddressBookViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchAppsViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchGroupViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchKCViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchLabelViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchPostViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchTaskViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchViewMoreViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SyncTipViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Content rows use the literal view types 1 to 7, one per section: 1 contacts, 2 groups, 3 posts,
 * 4 tasks, 5 kcnodes, 6 chats, 7 apps. The named constants below cover the label, view-more,
 * status and sync rows, and their values are distinct from 1 to 7.
 */
public class SearchAllTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries shown per section before the rest is hidden behind a view-more row. A collapsed
     * section therefore takes MAX_SHOW_COUNT + 2 = 5 rows (label, three entries, view-more), which
     * is the value the position methods compare against.
     */
    private static final int MAX_SHOW_COUNT = 3;

    /**
     * Header row of each section. All of them share SearchLabelViewHolder, and the section is told
     * apart at bind time.
     */
    private static final int TYPE_USER_LABEL = 10;
    private static final int TYPE_GROUP_LABEL = 11;
    private static final int TYPE_POST_LABEL = 12;
    private static final int TYPE_TASK_LABEL = 13;
    private static final int TYPE_KC_LABEL = 14;
    private static final int TYPE_CHAT_LABEL = 15;
    private static final int TYPE_APP_LABEL = 29;

    /**
     * Trailing row of a collapsed section. A click on it reports the matching section number 1 to
     * 7 to onLoadMore.
     */
    private static final int TYPE_USER_MORE = 20;
    private static final int TYPE_GROUP_MORE = 21;
    private static final int TYPE_POST_MORE = 22;
    private static final int TYPE_TASK_MORE = 23;
    private static final int TYPE_KC_MORE = 24;
    private static final int TYPE_CHAT_MORE = 25;
    private static final int TYPE_APP_MORE = 30;

    /**
     * A single row that takes the place of all server-backed sections (groups through chats) while
     * mNetDataStatus is WAITING or ERROR.
     */
    private static final int TYPE_NET_DATA_WAITING = 26;
    private static final int TYPE_NET_DATA_ERROR = 27;

    /**
     * Last row of the contacts section, listed only when that section shows all of its contacts
     * (three or fewer).
     */
    private static final int TYPE_SYNC_ADDRESSBOOK = 28;

    /**
     * A single instance passed to every clickable holder. Holders report only a position, and this
     * object maps it back to a typed callback.
     */
    private final ActionListenerImpl mActionListenerImpl = new ActionListenerImpl();
    /**
     * Outside receiver of row clicks. While it is null, clicks are ignored.
     */
    private ActionListener mActionListener;

    /**
     * Read only when the error row is bound, where it is passed to ReSearchViewHolder.
     */
    private String mKeyword;
    /**
     * Source of every row. While it is null, getCountByType returns 0 for every section, so the
     * list is empty.
     */
    private GlobalSearch mGlobalSearch;
    /**
     * NORMAL lists the server-backed sections. WAITING or ERROR replaces them with one loading or
     * error row right after the contacts section.
     */
    private int mNetDataStatus = NetDataStatus.NORMAL;

    /**
     * Source-retention IntDef: lint checks the values passed to setNetDataStatus, but at runtime
     * they are plain ints.
     */
    @IntDef({NetDataStatus.NORMAL, NetDataStatus.WAITING, NetDataStatus.ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetDataStatus {
        int NORMAL = 0, WAITING = 1, ERROR = 2;
    }

    /**
     * Stores the query without refreshing the list. The value is used the next time the error row
     * is bound.
     */
    public void setSearchKeyword(String key) {
        mKeyword = key;
    }

    /**
     * Replaces the whole result and rebinds every row, since all section sizes and offsets are
     * derived from this object on each call.
     */
    public void setData(GlobalSearch globalSearch) {
        mGlobalSearch = globalSearch;
        notifyDataSetChanged();
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * Content types 1 to 7 and the error, sync and view-more rows get the shared click listener.
     * Label and loading rows are display-only and get none.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 1:
                viewHolder = new SearchAddressBookViewHolder(parent, mActionListenerImpl);
                break;
            case 2:
                viewHolder = new SearchGroupViewHolder(parent, mActionListenerImpl);
                break;
            case 3:
                viewHolder = new SearchPostViewHolder(parent, mActionListenerImpl);
                break;
            case 4:
                viewHolder = new SearchTaskViewHolder(parent, mActionListenerImpl);
                break;
            case 5:
                viewHolder = new SearchKCViewHolder(parent, mActionListenerImpl);
                break;
            case 6:
                viewHolder = new SearchMessageViewHolder(parent, mActionListenerImpl);
                break;
            case 7:
                viewHolder = new SearchAppsViewHolder(parent, mActionListenerImpl);
                break;
            case TYPE_NET_DATA_WAITING:
                viewHolder = new LoadingViewHolder(parent);
                break;
            case TYPE_NET_DATA_ERROR:
                viewHolder = new ReSearchViewHolder(parent, mActionListenerImpl);
                break;
            case TYPE_SYNC_ADDRESSBOOK:
                viewHolder = new SyncTipViewHolder(parent, mActionListenerImpl);
                break;
            // Every section label maps to the same holder class, since section number and count
            // are supplied in onBindViewHolder.
            case TYPE_USER_LABEL:
            case TYPE_GROUP_LABEL:
            case TYPE_POST_LABEL:
            case TYPE_TASK_LABEL:
            case TYPE_KC_LABEL:
            case TYPE_CHAT_LABEL:
            case TYPE_APP_LABEL:
                viewHolder = new SearchLabelViewHolder(parent);
                break;
            // Every view-more row maps to one holder class, because the section it opens is worked
            // out from the position when it is clicked.
            case TYPE_USER_MORE:
            case TYPE_GROUP_MORE:
            case TYPE_POST_MORE:
            case TYPE_TASK_MORE:
            case TYPE_KC_MORE:
            case TYPE_CHAT_MORE:
            case TYPE_APP_MORE:
                viewHolder = new SearchViewMoreViewHolder(parent, mActionListenerImpl);
                break;
        }
        return viewHolder;
    }

    /**
     * Resolves the row kind again from the position, then casts getItem's result to the class that
     * kind implies. The casts hold only because getItem and getItemViewType use the same section
     * offsets. Loading, sync and view-more rows carry no per-position data and are left as
     * created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // a divider is shown on the last item and between items of the same type
        boolean showDivider = position == getItemCount() - 1 || viewType == getItemViewType(position + 1);
        // Example for a collapsed section at positions 8 to 12 (label 8, entries 9 to 11,
        // view-more 12): entries 9 and 10 are each followed by an entry and get a divider, while
        // entry 11 is followed by the view-more row and gets none.
        switch (viewType) {
            case 1:
                Contact contact = (Contact) getItem(position);
                ((SearchAddressBookViewHolder) holder).bind(contact, showDivider);
                break;
            case 2:
                GlobalSearch.GroupsWrapperEntity.GroupsEntity group = (GlobalSearch.GroupsWrapperEntity.GroupsEntity) getItem(position);
                ((SearchGroupViewHolder) holder).bind(group, showDivider);
                break;
            case 3:
                GlobalSearch.PostsWrapperEntity.PostsEntity post = (GlobalSearch.PostsWrapperEntity.PostsEntity) getItem(position);
                ((SearchPostViewHolder) holder).bind(post, showDivider);
                break;
            case 4:
                GlobalSearch.TasksWrapperEntity.TasksEntity task = (GlobalSearch.TasksWrapperEntity.TasksEntity) getItem(position);
                ((SearchTaskViewHolder) holder).bind(task, showDivider);
                break;
            case 5:
                GlobalSearch.KcnodesWrapperEntity.KcnodesEntity kc = (GlobalSearch.KcnodesWrapperEntity.KcnodesEntity) getItem(position);
                ((SearchKCViewHolder) holder).bind(kc, showDivider);
                break;
            case 6:
                GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity msg = (GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity) getItem(position);
                ((SearchMessageViewHolder) holder).bind(msg, showDivider);
                break;
            // App rows are bound without the divider flag.
            case 7:
                HomeApp homeApp = (HomeApp) getItem(position);
                ((SearchAppsViewHolder) holder).bind(homeApp);
                break;
            // A label gets its section number, a total and its own position. Contacts and apps
            // pass their list sizes, while the other sections pass their wrapper's count field,
            // which can be larger than the number of rows listed.
            case TYPE_USER_LABEL:
                ((SearchLabelViewHolder) holder).bind(1, mGlobalSearch.mContacts.size(), position);
                break;
            case TYPE_GROUP_LABEL:
                ((SearchLabelViewHolder) holder).bind(2, mGlobalSearch.groups.count, position);
                break;
            case TYPE_POST_LABEL:
                ((SearchLabelViewHolder) holder).bind(3, mGlobalSearch.posts.count, position);
                break;
            case TYPE_TASK_LABEL:
                ((SearchLabelViewHolder) holder).bind(4, mGlobalSearch.tasks.count, position);
                break;
            case TYPE_KC_LABEL:
                ((SearchLabelViewHolder) holder).bind(5, mGlobalSearch.kcnodes.count, position);
                break;
            case TYPE_CHAT_LABEL:
                ((SearchLabelViewHolder) holder).bind(6, mGlobalSearch.chats.count, position);
                break;
            case TYPE_APP_LABEL:
                ((SearchLabelViewHolder) holder).bind(7, mGlobalSearch.mApps.size(), position);
                break;
            // The retry row gets the keyword stored by setSearchKeyword.
            case TYPE_NET_DATA_ERROR:
                ((ReSearchViewHolder) holder).bind(mKeyword);
                break;
        }
    }

    /**
     * Walks the sections in display order, with currentRange marking the end of the rows seen so
     * far and tempRange the start of the current section. The first section that contains the
     * position decides the type. Example: 2 apps, 5 contacts, 2 groups and status NORMAL give apps
     * at 0 to 2 (label 0), contacts at 3 to 7 (label 3, entries 4 to 6, view-more 7) and groups at
     * 8 to 10 (label 8). A position outside every section yields -1.
     */
    @Override
    public int getItemViewType(int position) {
        int currentRange;

        // Apps come first, so their section starts at 0 and position 0 is its label.
        currentRange = getCountByType(7);
        if (position < currentRange && currentRange > 0) {
            if (position == 0) return TYPE_APP_LABEL;
            // With more than three apps, rows 1 to 3 are apps and row 4, the last of the five, is
            // the view-more row.
            if (mGlobalSearch.mApps.size() > MAX_SHOW_COUNT) {
                if (position < MAX_SHOW_COUNT + 1) return 7;
                return TYPE_APP_MORE;
            } else {
                if (position > 0 && position < currentRange) return 7;
            }
        }

        // Contacts start where the apps section ends, which is 0 when no apps are listed.
        int tempRange = currentRange;
        currentRange += getCountByType(1);
        if (position < currentRange && tempRange < currentRange) {
            if (position == tempRange) return TYPE_USER_LABEL;
            // With more than three contacts the section is label, three contacts and view-more,
            // and no sync tip is listed.
            if (mGlobalSearch.mContacts.size() > MAX_SHOW_COUNT) {
                if (position < tempRange + MAX_SHOW_COUNT + 1) return 1;
                return TYPE_USER_MORE;
            } else {
                // Otherwise the sync tip sits right after the last contact, at start + size + 1.
                // An empty but non-null contact list gives just a label at start and the tip at
                // start + 1.
                if (position == tempRange + mGlobalSearch.mContacts.size() + 1)
                    return TYPE_SYNC_ADDRESSBOOK;
                if (position > tempRange && position < currentRange) return 1;
            }
        }

        // When the status is not NORMAL, the slot right after the contacts section is the loading
        // or error row, and getItemCount ends the list there. In NORMAL the check falls through,
        // and the same slot becomes the groups label.
        tempRange = currentRange;
        if (position == tempRange) {
            switch (mNetDataStatus) {
                case NetDataStatus.WAITING:
                    return TYPE_NET_DATA_WAITING;
                case NetDataStatus.ERROR:
                    return TYPE_NET_DATA_ERROR;
            }
        }

        tempRange = currentRange;
        currentRange += getCountByType(2);
        // Groups, posts, tasks, kcnodes and chats follow one pattern. The label is at the section
        // start. A five-row section has entries at start + 1 to start + 3 and view-more at start +
        // 4. Any other section has an entry on every row after the label.
        if (position < currentRange && tempRange < currentRange) {
            if (position == tempRange) return TYPE_GROUP_LABEL;
            // Collapse is detected from the row count being exactly five, and a list of exactly
            // four entries also yields five rows, so such a section is shown as three entries and
            // a view-more row.
            if (getCountByType(2) == MAX_SHOW_COUNT + 2) {
                if (position > tempRange && position < tempRange + MAX_SHOW_COUNT + 1) {
                    return 2;
                } else if (position == tempRange + getCountByType(2) - 1) {
                    return TYPE_GROUP_MORE;
                }
            } else {
                if (position > tempRange && position < currentRange)
                    return 2;
            }
        }

        tempRange = currentRange;
        currentRange += getCountByType(3);
        if (position < currentRange && tempRange < currentRange) {
            if (position == tempRange) return TYPE_POST_LABEL;
            if (getCountByType(3) == MAX_SHOW_COUNT + 2) {
                if (position > tempRange && position < tempRange + MAX_SHOW_COUNT + 1) {
                    return 3;
                } else if (position == tempRange + getCountByType(3) - 1) {
                    return TYPE_POST_MORE;
                }
            } else {
                if (position > tempRange && position < currentRange) return 3;
            }
        }

        tempRange = currentRange;
        currentRange += getCountByType(4);
        if (position < currentRange && tempRange < currentRange) {
            if (position == tempRange) return TYPE_TASK_LABEL;
            if (getCountByType(4) == MAX_SHOW_COUNT + 2) {
                if (position > tempRange && position < tempRange + MAX_SHOW_COUNT + 1) {
                    return 4;
                } else if (position == tempRange + getCountByType(4) - 1) {
                    return TYPE_TASK_MORE;
                }
            } else {
                if (position > tempRange && position < currentRange) return 4;
            }
        }

        tempRange = currentRange;
        currentRange += getCountByType(5);
        if (position < currentRange && tempRange < currentRange) {
            if (position == tempRange) return TYPE_KC_LABEL;
            if (getCountByType(5) == MAX_SHOW_COUNT + 2) {
                if (position > tempRange && position < tempRange + MAX_SHOW_COUNT + 1) {
                    return 5;
                } else if (position == tempRange + getCountByType(5) - 1) {
                    return TYPE_KC_MORE;
                }
            } else {
                if (position > tempRange && position < currentRange) return 5;
            }
        }

        tempRange = currentRange;
        currentRange += getCountByType(6);
        if (position < currentRange && tempRange < currentRange) {
            if (position == tempRange) return TYPE_CHAT_LABEL;
            if (getCountByType(6) == MAX_SHOW_COUNT + 2) {
                if (position > tempRange && position < tempRange + MAX_SHOW_COUNT + 1) {
                    return 6;
                } else if (position == tempRange + getCountByType(6) - 1) {
                    return TYPE_CHAT_MORE;
                }
            } else {
                if (position > tempRange && position < currentRange) return 6;
            }
        }

        return -1;
    }

    /**
     * Apps and contacts are counted in every status. After them comes either a single status row
     * or all five server-backed sections, which matches where getItemViewType places the status
     * row.
     */
    @Override
    public int getItemCount() {
        int size = 0;
        size += getCountByType(7);
        size += getCountByType(1);
        if (mNetDataStatus != NetDataStatus.NORMAL) {
            size++;
        } else {
            size += getCountByType(2);
            size += getCountByType(3);
            size += getCountByType(4);
            size += getCountByType(5);
            size += getCountByType(6);
        }
        return size;
    }

    /**
     * Returns the number of rows a section takes, label included, or 0 when the section is absent.
     * Contacts give five (label, three entries, view-more) or size + 2 (label, every contact, sync
     * tip). The other sections give five or size + 1 (label plus every entry). Example: 2 groups
     * give 3 rows and 7 groups give 5.
     */
    @SuppressLint("SwitchIntDef")
    private int getCountByType(int type) {
        if (mGlobalSearch == null) return 0;
        int total = 0;
        switch (type) {
            case 1:
                // Unlike every other section, a non-null contact list is listed even when empty,
                // as a label plus the sync tip.
                if (mGlobalSearch.mContacts != null) {
                    total++;
                    if (mGlobalSearch.mContacts.size() > MAX_SHOW_COUNT) {
                        total += 1 + MAX_SHOW_COUNT;
                    } else {
                        // label, contacts and the sync tip
                        total += mGlobalSearch.mContacts.size() + 1;
                    }
                }
                break;
            case 2:
                // Groups through chats need a non-null wrapper with a positive count. The row
                // count then comes from the size of the list inside the wrapper, not from that
                // count.
                if (mGlobalSearch.groups != null && mGlobalSearch.groups.count > 0) {
                    total++;
                    if (mGlobalSearch.groups.groups.size() > MAX_SHOW_COUNT) {
                        total += 1 + MAX_SHOW_COUNT;
                    } else {
                        // total is 1 here, so the assignment gives the label plus every entry,
                        // size + 1.
                        total = mGlobalSearch.groups.groups.size() + 1;
                    }
                }
                break;
            case 3:
                if (mGlobalSearch.posts != null && mGlobalSearch.posts.count > 0) {
                    total++;
                    if (mGlobalSearch.posts.posts.size() > MAX_SHOW_COUNT) {
                        total += 1 + MAX_SHOW_COUNT;
                    } else {
                        total = mGlobalSearch.posts.posts.size() + 1;
                    }
                }
                break;
            case 4:
                if (mGlobalSearch.tasks != null && mGlobalSearch.tasks.count > 0) {
                    total++;
                    if (mGlobalSearch.tasks.tasks.size() > MAX_SHOW_COUNT) {
                        total += 1 + MAX_SHOW_COUNT;
                    } else {
                        total = mGlobalSearch.tasks.tasks.size() + 1;
                    }
                }
                break;
            case 5:
                if (mGlobalSearch.kcnodes != null && mGlobalSearch.kcnodes.count > 0) {
                    total++;
                    if (mGlobalSearch.kcnodes.kcnodes.size() > MAX_SHOW_COUNT) {
                        total += 1 + MAX_SHOW_COUNT;
                    } else {
                        total = mGlobalSearch.kcnodes.kcnodes.size() + 1;
                    }
                }
                break;
            case 6:
                if (mGlobalSearch.chats != null && mGlobalSearch.chats.count > 0) {
                    total++;
                    if (mGlobalSearch.chats.chatMsgs.size() > MAX_SHOW_COUNT) {
                        total += 1 + MAX_SHOW_COUNT;
                    } else {
                        total = mGlobalSearch.chats.chatMsgs.size() + 1;
                    }
                }
                break;
            case 7:
                // Apps need a non-empty list, so zero apps list no label either.
                if (mGlobalSearch.mApps != null && !mGlobalSearch.mApps.isEmpty()) {
                    total++;
                    if (mGlobalSearch.mApps.size() > MAX_SHOW_COUNT) {
                        total += 1 + MAX_SHOW_COUNT;
                    } else {
                        total = mGlobalSearch.mApps.size() + 1;
                    }
                }
                break;
        }
        return total;
    }

    /**
     * Returns the entity behind a content row by walking the same section order as getItemViewType
     * and subtracting the section start and the label row to index the backing list. Example: with
     * 2 apps and 5 contacts, position 5 falls in contacts starting at 3, giving mContacts.get(5 -
     * 3 - 1), that is get(1). It has no step for the status row, so its offsets match the NORMAL
     * layout.
     */
    public Object getItem(int position) {
        int tempRange;
        int currentRange = 0;

        currentRange = getCountByType(7);
        tempRange = currentRange;
        // For apps, currentRange - tempRange is 0, which is the section start, so the list index
        // works out to position - 1.
        if (position < currentRange && tempRange > 0) {
            if (mGlobalSearch.mApps.size() > 0) {
                if (tempRange == MAX_SHOW_COUNT + 2) {
                    if (position > currentRange - tempRange && position < currentRange - tempRange + MAX_SHOW_COUNT + 1) {
                        return mGlobalSearch.mApps.get(position - (currentRange - tempRange) - 1);
                    }
                } else {
                    if (position > currentRange - tempRange && position < currentRange) {
                        return mGlobalSearch.mApps.get(position - (currentRange - tempRange) - 1);
                    }
                }
            }
        }


        tempRange = currentRange;
        currentRange += getCountByType(1);
        // Each block tests tempRange < currentRange first, so the lists of an absent section are
        // never dereferenced, because getCountByType returned 0 for it.
        if (position < currentRange && tempRange < currentRange) {
            if (mGlobalSearch.mContacts.size() > 0) {
                // A row count of five marks a collapsed section, and only the three rows after the
                // label map to list entries.
                if (currentRange - tempRange == MAX_SHOW_COUNT + 2) {
                    if (position > tempRange && position < tempRange + MAX_SHOW_COUNT + 1) {
                        return mGlobalSearch.mContacts.get(position - tempRange - 1);
                    }
                } else {
                    if (position > tempRange && position < currentRange) {
                        return mGlobalSearch.mContacts.get(position - tempRange - 1);
                    }
                }
            }
        }

        tempRange = currentRange;
        currentRange += getCountByType(2);
        if (position < currentRange && tempRange < currentRange) {
            if (mGlobalSearch.groups.groups.size() > 0) {
                if (currentRange - tempRange == MAX_SHOW_COUNT + 2) {
                    if (position > tempRange && position < tempRange + MAX_SHOW_COUNT + 1) {
                        return mGlobalSearch.groups.groups.get(position - tempRange - 1);
                    }
                } else {
                    if (position > tempRange && position < currentRange) {
                        return mGlobalSearch.groups.groups.get(position - tempRange - 1);
                    }
                }
            }
        }

        tempRange = currentRange;
        currentRange += getCountByType(3);
        if (position < currentRange && tempRange < currentRange) {
            if (mGlobalSearch.posts.posts.size() > 0) {
                if (currentRange - tempRange == MAX_SHOW_COUNT + 2) {
                    if (position > tempRange && position < tempRange + MAX_SHOW_COUNT + 1) {
                        return mGlobalSearch.posts.posts.get(position - tempRange - 1);
                    }
                } else {
                    if (position > tempRange && position < currentRange) {
                        return mGlobalSearch.posts.posts.get(position - tempRange - 1);
                    }
                }
            }
        }

        tempRange = currentRange;
        currentRange += getCountByType(4);
        if (position < currentRange && tempRange < currentRange) {
            if (mGlobalSearch.tasks.tasks.size() > 0) {
                if (currentRange - tempRange == MAX_SHOW_COUNT + 2) {
                    if (position > tempRange && position < tempRange + MAX_SHOW_COUNT + 1) {
                        return mGlobalSearch.tasks.tasks.get(position - tempRange - 1);
                    }
                } else {
                    if (position > tempRange && position < currentRange) {
                        return mGlobalSearch.tasks.tasks.get(position - tempRange - 1);
                    }
                }
            }
        }

        tempRange = currentRange;
        currentRange += getCountByType(5);
        if (position < currentRange && tempRange < currentRange) {
            if (mGlobalSearch.kcnodes.kcnodes.size() > 0) {
                if (currentRange - tempRange == MAX_SHOW_COUNT + 2) {
                    if (position > tempRange && position < tempRange + MAX_SHOW_COUNT + 1) {
                        return mGlobalSearch.kcnodes.kcnodes.get(position - tempRange - 1);
                    }
                } else {
                    if (position > tempRange && position < currentRange) {
                        return mGlobalSearch.kcnodes.kcnodes.get(position - tempRange - 1);
                    }
                }
            }

        }

        tempRange = currentRange;
        currentRange += getCountByType(6);
        if (position < currentRange && tempRange < currentRange) {
            if (mGlobalSearch.chats.chatMsgs.size() > 0) {
                if (currentRange - tempRange == MAX_SHOW_COUNT + 2) {
                    if (position > tempRange && position < tempRange + MAX_SHOW_COUNT + 1) {
                        return mGlobalSearch.chats.chatMsgs.get(position - tempRange - 1);
                    }
                } else {
                    if (position > tempRange && position < currentRange) {
                        return mGlobalSearch.chats.chatMsgs.get(position - tempRange - 1);
                    }
                }
            }

        }
        // Reached for label and view-more rows, and for positions outside every section.
        return null;
    }

    /**
     * Only stores the status and does not notify the RecyclerView, so the rows change when a later
     * notification, such as the one in setData, runs.
     */
    public void setNetDataStatus(@NetDataStatus int netDataStatus) {
        mNetDataStatus = netDataStatus;
    }

    /**
     * Resolves the clicked position again with getItemViewType and getItem, so the position has to
     * match the current mGlobalSearch and mNetDataStatus at the time of the click.
     */
    public class ActionListenerImpl implements com.lorbedor.presentation.ui.search.viewholder.ActionListener {

        @Override
        public void onItemClick(int position) {
            // Label and loading rows have no case here, so clicks on them are dropped.
            if (mActionListener != null) {
                int viewType = getItemViewType(position);
                switch (viewType) {
                    case 1:
                        mActionListener.onUserClick((Contact) getItem(position));
                        break;
                    case 2:
                        mActionListener.onGroupClick((GlobalSearch.GroupsWrapperEntity.GroupsEntity) getItem(position));
                        break;
                    // View-more rows report their section with the same numbers 1 to 7 that serve
                    // as content view types.
                    case TYPE_GROUP_MORE:
                        mActionListener.onLoadMore(2);
                        break;
                    case 3:
                        mActionListener.onPostClick((GlobalSearch.PostsWrapperEntity.PostsEntity) getItem(position));
                        break;
                    case TYPE_POST_MORE:
                        mActionListener.onLoadMore(3);
                        break;
                    case 4:
                        mActionListener.onTaskClick((GlobalSearch.TasksWrapperEntity.TasksEntity) getItem(position));
                        break;
                    case TYPE_TASK_MORE:
                        mActionListener.onLoadMore(4);
                        break;
                    case 5:
                        mActionListener.onKCClick((GlobalSearch.KcnodesWrapperEntity.KcnodesEntity) getItem(position));
                        break;
                    case TYPE_KC_MORE:
                        mActionListener.onLoadMore(5);
                        break;
                    case 6:
                        mActionListener.onChatClick((GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity) getItem(position));
                        break;
                    case TYPE_CHAT_MORE:
                        mActionListener.onLoadMore(6);
                        break;
                    case 7:
                        mActionListener.onAppClick((HomeApp) getItem(position));
                        break;
                    case TYPE_NET_DATA_ERROR:
                        mActionListener.onReSearch();
                        break;
                    case TYPE_USER_MORE:
                        mActionListener.onLoadMore(1);
                        break;
                    case TYPE_APP_MORE:
                        mActionListener.onLoadMore(7);
                        break;
                    case TYPE_SYNC_ADDRESSBOOK:
                        mActionListener.onSyncAddressBook();
                        break;
                }
            }
        }
    }

    /**
     * Callbacks for result rows. Entity arguments come from getItem for the clicked position.
     */
    public interface ActionListener {
        /**
         * The type argument is the section number: 1 contacts, 2 groups, 3 posts, 4 tasks, 5
         * kcnodes, 6 chats, 7 apps.
         */
        void onLoadMore(int type);

        void onUserClick(Contact contact);

        void onAppClick(HomeApp app);

        void onGroupClick(GlobalSearch.GroupsWrapperEntity.GroupsEntity group);

        void onPostClick(GlobalSearch.PostsWrapperEntity.PostsEntity post);

        void onTaskClick(GlobalSearch.TasksWrapperEntity.TasksEntity task);

        void onKCClick(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity kcnode);

        void onChatClick(GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity msg);

        void onReSearch();

        void onSyncAddressBook();
    }
}

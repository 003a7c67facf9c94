// Stand-in for MultiItem's BaseItemData (com.freelib.multiitem), which no reachable registry serves.
package com.freelib.multiitem.item;

/** Base of the items a BaseItemAdapter shows. */
public class BaseItemData {
}

// Stand-in for vivo push's IPushActionListener (com.vivo.push), which no reachable registry serves.
package com.vivo.push;

public interface IPushActionListener {
    /** state 0 means the action succeeded. */
    void onStateChanged(int state);
}

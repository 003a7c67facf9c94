// Stand-in for CubeGrid's ICubeGridAnimCallback (com.lighters.cubegridlibrary), which no reachable registry serves.
package com.lighters.cubegridlibrary.callback;

/** Told when the cube grid animation starts, finishes a loop, and ends. */
public interface ICubeGridAnimCallback {
    void onAnimStart();

    void onAnimExecute(int curLoopCount);

    void onAnimEnd();
}

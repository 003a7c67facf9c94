package com.lorbedor.bubble;

public final class R {
    public static final class attr {
        public static final int angle = 0x7f010449;
        public static final int arrowHeight = 0x7f01044a;
        public static final int arrowLocation = 0x7f01044d;
        public static final int arrowPosition = 0x7f01044b;
        public static final int arrowWidth = 0x7f010448;
        public static final int bubbleColor = 0x7f01044c;
    }


    public static final class id {
        public static final int bottom = 0x7f13005d;
        public static final int id_bubble_view_cancel = 0x7f13001f;
        public static final int id_bubble_view_text = 0x7f130020;
        public static final int left = 0x7f13005f;
        public static final int right = 0x7f130060;
        public static final int top = 0x7f130062;
    }


    public static final class styleable {
        public static final int[] bubble_view = { 0x7f010448, 0x7f010449, 0x7f01044a, 0x7f01044b, 0x7f01044c, 0x7f01044d };
        public static final int bubble_view_angle = 1;
        public static final int bubble_view_arrowHeight = 2;
        public static final int bubble_view_arrowLocation = 5;
        public static final int bubble_view_arrowPosition = 3;
        public static final int bubble_view_arrowWidth = 0;
        public static final int bubble_view_bubbleColor = 4;
    }
}

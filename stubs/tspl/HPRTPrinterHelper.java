// Stand-in for the HPRT label printer SDK's HPRTPrinterHelper (tspl), which no reachable registry serves.
// A plain stand-in for a device SDK: no printer port can be opened here, so every print command
// fails with an exception, as the real helper does when no printer is connected.
package tspl;

import android.graphics.Bitmap;

public class HPRTPrinterHelper {

    private static boolean sPortOpen;

    private HPRTPrinterHelper() {
    }

    public static boolean IsOpened() {
        return sPortOpen;
    }

    public static int Home() throws Exception {
        return command();
    }

    public static int Formfeed() throws Exception {
        return command();
    }

    public static int printAreaSize(String width, String height) throws Exception {
        return command();
    }

    public static int Direction(String direction) throws Exception {
        return command();
    }

    public static int CLS() throws Exception {
        return command();
    }

    public static int printText(String text) throws Exception {
        return command();
    }

    public static int printImage(String x, String y, Bitmap bitmap, boolean compress, boolean lzo) throws Exception {
        return command();
    }

    public static int Print(String sets, String copies) throws Exception {
        return command();
    }

    public static boolean PortClose() throws Exception {
        sPortOpen = false;
        return true;
    }

    private static int command() throws Exception {
        if (!sPortOpen) {
            throw new Exception("No printer connected");
        }
        return 0;
    }
}

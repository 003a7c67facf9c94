/*
 * Holds a fixed palette of hex color strings and picks one at random.
 */
package com.lorbedor.presentation.util.app;

public class HomeAppUtils {
    public static final String[] colors = {
            "#E91E63",
            "#FF9800",
            "#4CAF50",
            "#00BCD4",
            "#2196F3",
            "#9C27B0",
            "#3F51B5",
            "#455A64"
    };

    public static String getRandomColorStr() {
        // Math.random() is in [0,1), so with eight entries 0.5 gives index 4 and the index never
        // reaches 8.
        int i = (int)(Math.random()*colors.length);
        return colors[i];
    }
}

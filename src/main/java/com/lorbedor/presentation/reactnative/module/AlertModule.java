/*
 * Exposes three dialog kinds to JavaScript, each built with DialogBuilder on the current activity:
 * a button alert, a text input and a list selection. Each method returns without a dialog when
 * there is no activity. Otherwise it maps the options onto the builder and wires the JS callbacks
 * to the dialog's buttons or cancel listener. It then applies commonOptions and shows the dialog.
 * Results go back as plain values: a button index for alert, the entered text for input, and a
 * value string or index array for select.
 */
package com.lorbedor.presentation.reactnative.module;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.lorbedor.presentation.util.view.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class AlertModule extends ReactContextBaseJavaModule {

    public AlertModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "AlertAndroid";
    }

    @ReactMethod
    public void alert(String title, String message, ReadableArray buttons, ReadableMap options, final Callback buttonCallback) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }

        DialogBuilder dialogBuilder = new DialogBuilder(activity);
        if (buttons != null) {
            if (buttons.size() > 0) {
                ReadableMap button = buttons.getMap(0);
                // A null first entry hides the positive button. When buttons has fewer entries,
                // nothing is set here for the later buttons.
                if (button == null) {
                    dialogBuilder.showPositiveButton(false);
                } else {
                    if (button.hasKey("text")) {
                        dialogBuilder.positiveText(button.getString("text"));
                    }
                    if (button.hasKey("color")) {
                        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and
                        // throws IllegalArgumentException on any other format, which propagates
                        // out of alert.
                        dialogBuilder.positiveColor(Color.parseColor(button.getString("color")));
                    }
                }
            }
            if (buttons.size() > 1) {
                ReadableMap button1 = buttons.getMap(1);
                if (button1 == null) {
                    dialogBuilder.showNegativeButton(false);
                } else {
                    if (button1.hasKey("text")) {
                        dialogBuilder.negativeText(button1.getString("text"));
                    }
                    if (button1.hasKey("color")) {
                        dialogBuilder.negativeColor(Color.parseColor(button1.getString("color")));
                    }
                }
            }

            if (buttons.size() > 2) {
                ReadableMap button2 = buttons.getMap(2);
                // A null third entry sets no neutral text, so the neutral button stays hidden.
                if (button2 != null) {
                    if (button2.hasKey("text")) {
                        dialogBuilder.neutralText(button2.getString("text"));
                    }
                    if (button2.hasKey("color")) {
                        dialogBuilder.neutralColor(Color.parseColor(button2.getString("color")));
                    }
                }
            }
        }
        // Only the cancelable flag comes from commonOptions. Title, content and the button
        // callback are applied after it.
        commonOptions(dialogBuilder, options);
        dialogBuilder
                .title(title)
                .content(message)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        if (buttonCallback != null) {
                            buttonCallback.invoke(0);
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        if (buttonCallback != null) {
                            buttonCallback.invoke(1);
                        }
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        if (buttonCallback != null) {
                            buttonCallback.invoke(2);
                        }
                    }
                })
                .show();
    }


    @ReactMethod
    public void input(ReadableMap options, final Callback onSubmit, final Callback onCancel) {
        if (getCurrentActivity() == null) {
            return;
        }
        DialogBuilder dialogBuilder = new DialogBuilder(getCurrentActivity());
        if (options != null) {
            if (options.hasKey("title")) {
                dialogBuilder.title(options.getString("title"));
            }
            if (options.hasKey("message")) {
                dialogBuilder.content(options.getString("message"));
            }
            String hint = "";
            String prefill = "";
            // Without the keys, hint and prefill stay empty strings and an empty entry is allowed.
            boolean allowEmpty = true;
            if (options.hasKey("hint")) {
                hint = options.getString("hint");
            }

            if (options.hasKey("prefill")) {
                prefill = options.getString("prefill");
            }

            if (options.hasKey("allowEmpty")) {
                allowEmpty = options.getBoolean("allowEmpty");
            }
            dialogBuilder.input(hint, prefill, allowEmpty, new MaterialDialog.InputCallback() {
                @Override
                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                    if (onSubmit != null) {
                        // The entered text reaches JavaScript as a plain string.
                        onSubmit.invoke(input.toString());
                    }
                }
            });
        }
        // The negative button and a cancel both invoke onCancel, so JavaScript handles one cancel
        // path for either.
        dialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (onCancel != null) {
                    onCancel.invoke();
                }
            }
        });
        // Fires when the dialog is cancelled by back press or an outside touch, which requires it
        // to be cancelable.
        dialogBuilder.cancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (onCancel != null) {
                    onCancel.invoke();
                }
            }
        });

        commonOptions(dialogBuilder, options);
        dialogBuilder.show();
    }


    @ReactMethod
    public void select(ReadableMap options, final Callback onSubmit, final Callback onCancel) {
        if (getCurrentActivity() == null) {
            return;
        }
        DialogBuilder dialogBuilder = new DialogBuilder(getCurrentActivity());
        if (options != null) {
            if (options.hasKey("title")) {
                dialogBuilder.title(options.getString("title"));
            }
            if (options.hasKey("message")) {
                dialogBuilder.content(options.getString("message"));
            }
            List<String> names = new ArrayList<>();
            List<String> values = new ArrayList<>();
            if (options.hasKey("data")) {
                // Entries lacking title or value are skipped, so list positions count only kept
                // entries. For example, data [{title A, value a}, {title B}, {title C, value c}]
                // lists A and C, and picking C in single mode returns "c".
                ReadableArray data = options.getArray("data");
                for (int i = 0; i < data.size(); i++) {
                    ReadableMap item = data.getMap(i);
                    if (item.hasKey("title") && item.hasKey("value")) {
                        names.add(item.getString("title"));
                        values.add(item.getString("value"));
                    }
                }
            }
            // Items are set even when no entry qualified, giving an empty list.
            dialogBuilder.items(names);

            // An absent or unrecognised type attaches no selection callback here, so onSubmit is
            // not wired.
            if (options.hasKey("type")) {
                switch (options.getString("type")) {
                    case "single":
                        // For single, default is an index into the kept entries and is 0 when
                        // absent.
                        int value = 0;
                        if (options.hasKey("default")) {
                            value = options.getInt("default");
                        }
                        dialogBuilder.itemsCallbackSingleChoice(value, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // The bounds check keeps an index outside the values list from
                                // throwing.
                                if (onSubmit != null && which >= 0 && values.size() > which) {
                                    onSubmit.invoke(values.get(which));
                                }
                                // Returning true accepts the choice.
                                return true;
                            }
                        });
                        break;
                    case "multi":
                        // For multi, default is an index array. Without it the first item starts
                        // checked; an empty array starts with none.
                        Integer[] value1 = new Integer[]{0};
                        if (options.hasKey("default")) {
                            ReadableArray array = options.getArray("default");
                            if (array != null) {
                                value1 = new Integer[array.size()];
                                for (int i = 0; i < array.size(); i++) {
                                    value1[i] = array.getInt(i);
                                }
                            }
                        }
                        dialogBuilder.itemsCallbackMultiChoice(value1, new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                if (onSubmit != null && which != null) {
                                    // Indices, not values, are sent back, for example [0, 2] when
                                    // the first and third items are checked.
                                    WritableArray array = Arguments.fromJavaArgs(which);
                                    onSubmit.invoke(array);
                                }
                                return true;
                            }
                        });
                        break;
                }
            }

        }
        dialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (onCancel != null) {
                    onCancel.invoke();
                }
            }
        });
        dialogBuilder.cancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (onCancel != null) {
                    onCancel.invoke();
                }
            }
        });

        commonOptions(dialogBuilder, options);
        dialogBuilder.show();
    }

    /**
     * Null options leave the builder unchanged, which lets input and select pass their options
     * through unchecked.
     */
    private void commonOptions(DialogBuilder dialogBuilder, ReadableMap options) {
        if (dialogBuilder == null || options == null) {
            return;
        }
        if (options.hasKey("cancelable")) {
            dialogBuilder.cancelable(options.getBoolean("cancelable"));
        }

    }
}

/*
 * Builds intents that start KnowledgeActivity and parses or saves its state. The activity declares
 * no keys, so bundle() is always empty, and Parser.into and restoreState change nothing. Call the
 * Builder setters first, then intent() or start().
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class KnowledgeActivityBundler {
  public static final String TAG = "KnowledgeActivityBundler";

  public interface Keys {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(final Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(final Intent intent) {
    // A null intent yields a Parser with a null bundle, so isNull reports true instead of
    // throwing.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(final KnowledgeActivity knowledgeActivity) {
    }
  }

  public static class Builder {
    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;
    private Bundle options;

    private Builder() {
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed, so repeated calls add up. intent() then replaces the intent's flags with
      // this combined set.
      this.flags |= flag;
      return Builder.this;
    }

    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return Builder.this;
    }

    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return Builder.this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return Builder.this;
    }

    public Bundle bundle() {
      Bundle args = new Bundle();
      return args;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, KnowledgeActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(final Context context) {
      // The options Bundle is passed to startActivity only when one was set.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override applies only when the context is an Activity. If neither animation
      // is set, both ids stay 0, which asks Android for no animation.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static Bundle saveState(final KnowledgeActivity knowledgeActivity, Bundle inState) {
    // A null state is replaced by a new empty Bundle, so callers always get a non-null result.
    if (inState == null) {
      inState = new Bundle();
    }
    return inState;
  }

  public static void restoreState(final KnowledgeActivity knowledgeActivity, Bundle savedState) {
    if (savedState == null) {
      return;
    }
  }
}

// Stand-in for ButterKnife's butterknife.internal.DebouncingOnClickListener, used by both generated binder forms of this
// tree: part of the one runtime in this folder that serves the 7-style and 8-style binders (no single published jar
// does). After a click, further clicks on the same listener are ignored until the main thread has run once more (the flag
// is kept per listener, so a main looper reset between Robolectric tests cannot leave every button disabled).
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private boolean enabled = true;
    private final Runnable enableAgain = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            new Handler(Looper.getMainLooper()).post(enableAgain);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}

package binding.helper;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** A click listener for hand-written view bindings, debounced by ButterKnife. */
public abstract class ClickHandler extends DebouncingOnClickListener {
    @Override
    public abstract void doClick(View v);
}

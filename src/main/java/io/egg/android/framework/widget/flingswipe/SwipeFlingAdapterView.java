/*
 * Extends the library's fling-card view and keeps its own copy of two settings, the visible-card
 * limit and the minimum adapter stack, so callers can read them back. The copies are filled from
 * the same styled attributes in the constructor. After that they change only when one of the two
 * overridden setters passes a new value on to the library.
 */
package io.egg.android.framework.widget.flingswipe;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.lorentzos.flingswipe.R;

/**
 * The swipe-card stack of com.lorentzos.flingswipe, with getters for the visible-card count and
 * the adapter stack size, which the library keeps private.
 */
public class SwipeFlingAdapterView extends com.lorentzos.flingswipe.SwipeFlingAdapterView {

    /**
     * Mirror of the library's value, not the library's field itself; only the constructor and
     * setMaxVisible write it.
     */
    private int maxVisible;
    private int minAdapterStack;

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read as the library reads them, with the library's defaults (4 and 6).
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeFlingAdapterView, R.attr.SwipeFlingStyle, 0);
        maxVisible = a.getInt(R.styleable.SwipeFlingAdapterView_max_visible, 4);
        minAdapterStack = a.getInt(R.styleable.SwipeFlingAdapterView_min_adapter_stack, 6);
        // The TypedArray is recycled once both values are read; reading from it afterwards is not
        // allowed.
        a.recycle();
    }

    @Override
    public void setMaxVisible(int maxVisible) {
        super.setMaxVisible(maxVisible);
        // Stored after the library call, as given, with no range check, so the getter returns
        // exactly what was last passed.
        this.maxVisible = maxVisible;
    }

    @Override
    public void setMinStackInAdapter(int minAdapterStack) {
        super.setMinStackInAdapter(minAdapterStack);
        // Same pattern as setMaxVisible: the library gets the value first, then the local copy is
        // updated.
        this.minAdapterStack = minAdapterStack;
    }

    public int getMAX_VISIBLE() {
        return maxVisible;
    }

    public int getMIN_ADAPTER_STACK() {
        return minAdapterStack;
    }
}

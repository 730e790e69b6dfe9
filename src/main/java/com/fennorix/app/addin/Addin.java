/*
 * Base of every add-in: Entry hands itself over through setEntry, then calls onAttach once,
 * onResume and onPause as the activity comes and goes, onDetach at exit, and onResult with
 * activity results.
 */
package com.fennorix.app.addin;

import com.fennorix.app.entry.Entry;

/**
 * A part of the game that Entry creates and drives through the activity's lifecycle.
 */
public abstract class Addin {
    protected Entry entry;

    public final void setEntry(Entry entry) { this.entry = entry; }

    public abstract void onAttach();
    public abstract void onResume();
    public abstract void onPause();
    public abstract void onDetach();
    public abstract void onResult(Object result);
}

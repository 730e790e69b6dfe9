/*
 * attach stores a context in a field, while handle receives one as a parameter, and nothing here
 * requires the two to match.
 */
package com.fennorix.engine.logic.script;

import com.fennorix.engine.logic.runtime.context.ScriptContext;

/**
 * A step of a script: attached to the context it belongs to, then handled in it.
 */
public abstract class ScriptAction {
    protected ScriptContext context;

    public void attach(ScriptContext context) {
        this.context = context;
    }

    public abstract int handle(ScriptContext context);
}

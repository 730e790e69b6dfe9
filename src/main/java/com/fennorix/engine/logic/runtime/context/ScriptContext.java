package com.fennorix.engine.logic.runtime.context;

/**
 * Where a script action runs; SceneContext is one.
 */
public interface ScriptContext {
}

package com.fennorix.common.scan;

/**
 * The scan callback as the app layer names it; the same type the engine's services take.
 */
public interface ScanCallback extends com.fennorix.engine.services.ScanCallback {
}

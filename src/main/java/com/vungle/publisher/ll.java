package com.vungle.publisher;

import AOC.AOC.IpUOI;
import AOC.AOC.uRYundBiL;
import AOC.cM;

/**
 * Supplies a new lk$b after passing it through the given cM.
 */
public final class ll implements IpUOI {

	private final cM b;
	
	private ll(cM source) {
		assert (source != null); 
		this.b = source;
	}
	
	public static IpUOI a(cM source) {
		return new ll(source);
	}

	@Override
	public final Object get() {
		// Each call passes a newly built lk$b, together with the stored cM, to uRYundBiL.Mf.
		return uRYundBiL.Mf(b, new lk$b());
	}

}

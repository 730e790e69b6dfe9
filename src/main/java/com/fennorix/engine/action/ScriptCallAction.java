/*
 * Calls a named script function with arguments parsed from a text entry. load looks the text up by
 * id and splits it into a function name and argument tokens; execute swaps special tokens for live
 * values and passes the array to the ScriptRunner taken from the engine in the constructor;
 * recycle drops all of it.
 */
package com.fennorix.engine.action;

import java.io.DataInputStream;

import com.fennorix.common.util.NumberUtil;
import com.fennorix.engine.game.GameEngine;
import com.fennorix.engine.logic.event.EventCommand;
import com.fennorix.engine.logic.event.ExecutionContext;
import com.fennorix.engine.logic.script.ScriptRunner;

public class ScriptCallAction extends EventCommand {
    private String functionName;
    private String[] argNames;
    private Object[] argValues;
    private ScriptRunner scriptRunner;

    public ScriptCallAction() {
        scriptRunner = GameEngine.getInstance().getScriptRunner();
    }

    @Override
    public final byte execute(ExecutionContext context) {
        try {
            // "this" becomes the current context, and "true" and "false" become Boolean values;
            // every other token keeps the value set in load. Any exception from the call is
            // printed and swallowed.
            if (argNames.length > 0) {
                for (int n = 0; n < argNames.length; n++) {
                    String key = argNames[n];
                    if (key.equals("this")) {
                        argValues[n] = context;
                    } else if (key.equals("true")) {
                        argValues[n] = true;
                    } else if (key.equals("false")) {
                        argValues[n] = false;
                    }
                }
            }
            scriptRunner.callFunction(functionName, argValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    @Override
    public final void load(DataInputStream dis) {
        try {
            int statementId = dis.readInt();
            String statement = GameEngine.getInstance().getText(statementId);
            // Text "openDoor, 3, this" gives functionName "openDoor", argNames ["3", "this"] and
            // argValues [3, "this"]; tokens are trimmed and numeric ones become Integer. Text with
            // no comma gives a call with no arguments.
            String[] args = statement.split(",");
            functionName = args[0].trim();
            argValues = new Object[args.length-1];
            argNames = new String[args.length-1];
            for(int n = 0; n < args.length-1; n++){
                argNames[n] = args[n+1].trim();
                if(NumberUtil.isNumber(argNames[n])){
                    argValues[n] = Integer.parseInt(argNames[n]);
                }else{
                    argValues[n] = argNames[n];
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final void recycle() {
        // Each slot is cleared before both arrays are dropped; the null check covers an instance
        // whose load never ran.
        super.recycle();
        if (argValues != null) {
            for (int n = 0; n < argValues.length; n++) {
                argValues[n] = null;
                argNames[n] = null;
            }
        }
        argValues = null;
        argNames = null;
        scriptRunner = null;
        functionName = null;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    // Passes any read error on unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

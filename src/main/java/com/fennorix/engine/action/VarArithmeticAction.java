/*
 * Updates one game variable by applying an arithmetic operation to its current value and two
 * operands read from the stream.
 */
package com.fennorix.engine.action;

import java.io.DataInputStream;

import com.fennorix.engine.logic.event.EventCommand;
import com.fennorix.engine.logic.event.ExecutionContext;
import com.fennorix.engine.logic.variable.GameVariable;
import com.fennorix.engine.util.ArithmeticUtil;

public class VarArithmeticAction extends EventCommand {
    private short variableIndex;
    private byte operation;
    private int operandA;
    private int operandB;

    @Override
    public final byte execute(ExecutionContext context) {
        try {
            // A negative or too large index, or an entry that is not a GameVariable, throws; the
            // exception is printed, the variable is left unchanged and 0 is still returned.
            GameVariable var = (GameVariable) GameState.getVariables()[variableIndex];
            int oldValue = var.getValue();
            var.setValue(ArithmeticUtil.calculate(operation, oldValue, operandA, operandB));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public final void load(DataInputStream dis) {
        try {
            // The index is a signed short, the operation one byte, then two four-byte ints follow.
            variableIndex = dis.readShort();
            operation = dis.readByte();
            operandA = dis.readInt();
            operandB = dis.readInt();
        } catch (Throwable e) {
            throw rethrow(e);
        }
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

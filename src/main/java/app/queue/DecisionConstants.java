/*
 * Holds one shared DecisionType sentinel named NO_DECISION; @JvmField exposes it as a plain static
 * field.
 */
package app.queue;

import kotlin.jvm.JvmField;

public final class DecisionConstants {
   @JvmField
   public static final DecisionType noDecision = new DecisionType("NO_DECISION");
}

// Stand-in for Minecraft's ActionResult (intermediary class_1269).
package net.minecraft;

public enum class_1269 {
    /** Success. */
    field_5812,
    /** Taken: the interaction ends here. */
    field_5814,
    /** Not handled: the next handler may take it. */
    field_5811,
    /** Refused. */
    FAIL;

    public boolean method_23665() { return this == field_5812 || this == field_5814; }
}

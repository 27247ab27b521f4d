// Stand-in for the game's text: literal parts, each with its own colour or its parent's.
package net.minecraft;

import java.util.function.BiConsumer;

public interface class_2561 {
    static class_5250 method_43470(String literal) {
        return new class_5250(literal);
    }

    static class_5250 method_43473() {
        return new class_5250("");
    }

    /** Hands each part to out with its colour, null when neither it nor a parent has one. */
    void visit(Integer parentColor, BiConsumer<String, Integer> out);

    default String getString() {
        StringBuilder joined = new StringBuilder();
        visit(null, (part, color) -> joined.append(part));
        return joined.toString();
    }
}

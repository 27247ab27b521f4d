// Stand-in for the game's mutable text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class class_5250 implements class_2561 {
    private final String literal;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = new class_2583(null);

    class_5250(String literal) {
        this.literal = literal;
    }

    public class_5250 method_27692(class_124 color) {
        return method_10862(style.method_27703(class_5251.method_27717(color.rgb)));
    }

    public class_2583 method_10866() {
        return style;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27693(String literal) {
        return method_10852(class_2561.method_43470(literal));
    }

    @Override
    public void visit(Integer parentColor, BiConsumer<String, Integer> out) {
        // Siblings inherit only the colour here; the game's text merges every unset style property
        // from the parent.
        Integer color = style.color != null ? style.color : parentColor;
        out.accept(literal, color);
        for (class_2561 sibling : siblings)
            sibling.visit(color, out);
    }
}

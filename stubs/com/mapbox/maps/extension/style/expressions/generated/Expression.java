// Stand-in for the Mapbox style extension (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps.extension.style.expressions.generated;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** An operator with its arguments; toJson gives the style-spec array form. */
public class Expression {
    private final String operator;
    private final List<Object> arguments;

    public Expression(String operator, List<Object> arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    public String toJson() {
        StringBuilder sb = new StringBuilder("[\"").append(operator).append('"');
        for (Object a : arguments) {
            sb.append(',').append(a instanceof Expression ? ((Expression) a).toJson() : a);
        }
        return sb.append(']').toString();
    }

    public static class ExpressionBuilder {
        private final String operator;
        final List<Object> arguments = new ArrayList<>();

        public ExpressionBuilder(String operator) { this.operator = operator; }

        public void literal(long value) { arguments.add(value); }
        public void literal(double value) { arguments.add(value); }

        public Expression build() { return new Expression(operator, arguments); }
    }

    public static class InterpolatorBuilder extends ExpressionBuilder {
        public InterpolatorBuilder(String operator) { super(operator); }

        public void linear() { arguments.add(new Expression("linear", new ArrayList<>())); }
        public void zoom() { arguments.add(new Expression("zoom", new ArrayList<>())); }

        /** Appends the stop's input and output values. */
        public void stop(Function1<? super ExpressionBuilder, Unit> block) {
            ExpressionBuilder stop = new ExpressionBuilder("stop");
            block.invoke(stop);
            arguments.addAll(stop.arguments);
        }
    }
}

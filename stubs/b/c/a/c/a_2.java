// Stand-in for androidx.arch.core.util.Function (shrunk names): maps an input to an output.
package b.c.a.c;

public interface a_2<I, O> {
    O a(I input);
}

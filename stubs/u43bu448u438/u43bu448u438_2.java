// Stand-in for a renamed task library's continuation, under the name the code calls.
package u43bu448u438;

public interface u43bu448u438_2 {
    Object амикоки(u437u43cu442u438u438u430_2 task);
}

// Stand-in for ButterKnife (runtime): the handle a binding returns; unbind() clears the bound fields.
package butterknife;

public interface Unbinder {
    void unbind();

    /** Returned when a target has no generated binding: nothing to clear. */
    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };
}

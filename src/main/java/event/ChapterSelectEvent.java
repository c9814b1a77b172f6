/*
 * An immutable event that carries one int position, fixed at construction.
 */
package event;

public class ChapterSelectEvent {
    private final int position;

    public ChapterSelectEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}

/*
 * An immutable event that carries one int position, read through getPosition.
 */
package event;

public class ChapterPositionEvent {
    private final int position;

    public ChapterPositionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}

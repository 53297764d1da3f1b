package listeners;

/**
 * The speech icon of one checklist row.
 */
public interface ChecklistItemListener {

    void startSpeechInput(int adapterPosition);
}

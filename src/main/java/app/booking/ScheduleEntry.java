/*
 * Holds one schedule slot as an int index, a date and a time string, each set by its own setter
 * and starting at 0 or null.
 */
package app.booking;

public class ScheduleEntry {
    private int slotIndex;
    private String scheduleDate;
    private String timeSlot;
	public void setSlotIndex(int slotIndex) {
		this.slotIndex = slotIndex;
	}
	public void setTimeSlot(String timeSlot) {
		this.timeSlot = timeSlot;
	}
	public void setScheduleDate(String scheduleDate) {
		this.scheduleDate = scheduleDate;
	}

    
}

/*
 * Holds one dated set of twelve body measurements, filled by numbered setters and read either by
 * number or by body part. Both kinds of getter read the same slots, so the setMeasurementN methods
 * and the part getters must agree on the order.
 */
package app.resources;

/**
 * One row of the measurements table. DatabaseHelper fills it through the setters by
 * column position; the values sit in the order EnterNewMeasurements inserts them.
 */
public class BodyMeasurement {

    private int id;
    /**
     * Slot i holds measurement i+1: setMeasurement1 writes slot 0, which getBodyFat reads, and
     * setMeasurement12 writes slot 11, which getAnkle reads. Unset slots stay 0.0.
     */
    private final double[] values = new double[12];
    private int year;
    private int month;
    private int day;

    public void setId(int id) { this.id = id; }
    public void setMeasurement1(double v) { values[0] = v; }
    public void setMeasurement2(double v) { values[1] = v; }
    public void setMeasurement3(double v) { values[2] = v; }
    public void setMeasurement4(double v) { values[3] = v; }
    public void setMeasurement5(double v) { values[4] = v; }
    public void setMeasurement6(double v) { values[5] = v; }
    public void setMeasurement7(double v) { values[6] = v; }
    public void setMeasurement8(double v) { values[7] = v; }
    public void setMeasurement9(double v) { values[8] = v; }
    public void setMeasurement10(double v) { values[9] = v; }
    public void setMeasurement11(double v) { values[10] = v; }
    public void setMeasurement12(double v) { values[11] = v; }
    public void setYear(int year) { this.year = year; }
    public void setMonth(int month) { this.month = month; }
    public void setDay(int day) { this.day = day; }

    public double getMeasurement1() { return values[0]; }
    public double getMeasurement2() { return values[1]; }
    public double getMeasurement3() { return values[2]; }
    public double getMeasurement4() { return values[3]; }
    public double getMeasurement5() { return values[4]; }
    public double getMeasurement6() { return values[5]; }
    public double getMeasurement7() { return values[6]; }
    public double getMeasurement8() { return values[7]; }
    public double getMeasurement9() { return values[8]; }
    public double getMeasurement10() { return values[9]; }
    public double getMeasurement11() { return values[10]; }
    public double getMeasurement12() { return values[11]; }

    /**
     * Body-part names for the same slots as the numbered getters; changing the slot order here
     * changes which value each screen shows under a name.
     */
    public double getBodyFat() { return values[0]; }
    public double getChest() { return values[1]; }
    public double getWaist() { return values[2]; }
    public double getHips() { return values[3]; }
    public double getThigh() { return values[4]; }
    public double getCalf() { return values[5]; }
    public double getUpperArm() { return values[6]; }
    public double getForearm() { return values[7]; }
    public double getShoulder() { return values[8]; }
    public double getNeck() { return values[9]; }
    public double getBiceps() { return values[10]; }
    public double getAnkle() { return values[11]; }

    /**
     * The row's date as DatabaseHelper set it; nothing here checks the ranges.
     */
    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDay() { return day; }
}

/*
 * Holds one attempt's data (an index, a map of integer keys to integer values and two long time
 * values) and implements Parcelable so Android can carry it inside a Parcel between components.
 */
package in.brideno.gre.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class Attempt implements Parcelable {

    public int score;
    public int rcIndex;
    public HashMap<Integer, Integer> answers;
    public long timeTaken;
    public long timeOfAttempt;

    public Attempt(int rcIndex, HashMap<Integer, Integer> answers, long timeTaken, long timeOfAttempt){
        this.rcIndex = rcIndex;
        this.answers = answers;
        this.timeTaken =timeTaken;
        this.timeOfAttempt = timeOfAttempt;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them: int, serializable map,
     * long, long. Reordering either side would swap the two longs or misread the map.
     */
    protected Attempt(Parcel in) {
        rcIndex = in.readInt();
        // readSerializable returns a plain Serializable, so the result has to be cast back to the
        // map type.
        answers = (HashMap<Integer, Integer>) in.readSerializable();
        timeTaken = in.readLong();
        timeOfAttempt = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rcIndex);
        dest.writeSerializable(answers);
        dest.writeLong(timeTaken);
        dest.writeLong(timeOfAttempt);
    }

    /**
     * Parcelable classes need this static CREATOR so the platform can rebuild instances and arrays
     * from a Parcel.
     */
    public static final Creator<Attempt> CREATOR = new Creator<Attempt>() {
        @Override
        public Attempt createFromParcel(Parcel in) {
            return new Attempt(in);
        }

        @Override
        public Attempt[] newArray(int size) {
            return new Attempt[size];
        }
    };
}

/*
 * Holds one training record: its date, name, selection and done flags, status, position, timestamp
 * and linked course record.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.model;

import android.text.TextUtils;

import java.util.Date;

public final class RecordModel {
    public Date date;
    public String name;
    public boolean selected;
    public boolean done;
    public int status;
    public int position;
    public long timestamp;
    public CourseRecord courseRecord;

    public RecordModel() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RecordModel)) {
            return false;
        }
        // Only name decides equality, so records with different dates or status but the same name
        // compare equal. TextUtils.equals also treats two null names as equal.
        RecordModel that = (RecordModel) o;
        // 自定义比较规则
        return TextUtils.equals(that.name, name);
    }
}

/*
 * Orders ActiveDay objects by date alone. Each day is packed into year*10000 + month*100 + day
 * (2024, 3, 5 gives 20240305), so one integer comparison covers all three fields. The camera and
 * hours play no part in the order.
 */
package app.alarms;

import java.util.Comparator;

public final class ActiveDayComparator implements Comparator {
    public final int order;

    public ActiveDayComparator(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Order 0 passes the arguments in their given order; any other value swaps them and
        // reverses the ordering. firstDay uses 1.
        switch (this.order) {
            case 0:
                return B5.b_2.i((((ActiveDay) obj).month * 100) + (((ActiveDay) obj).year * 10000) + ((ActiveDay) obj).day, (((ActiveDay) obj2).month * 100) + (((ActiveDay) obj2).year * 10000) + ((ActiveDay) obj2).day);
            default:
                return B5.b_2.i((((ActiveDay) obj2).month * 100) + (((ActiveDay) obj2).year * 10000) + ((ActiveDay) obj2).day, (((ActiveDay) obj).month * 100) + (((ActiveDay) obj).year * 10000) + ((ActiveDay) obj).day);
        }
    }
}

package eventsfilter;

/**
 * Отмечает фрагмент вкладки событий: по нему MainActivity узнаёт эту вкладку среди своих.
 */
public interface FilterCallback {
}

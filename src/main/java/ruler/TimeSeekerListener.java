package ruler;

/**
 * Получатель выбора времени на линейке архива: экран камеры переходит к выбранному времени
 * или возвращается к прямому эфиру.
 */
public interface TimeSeekerListener {

    /**
     * @param offsetTime секунды от начала выбранных суток
     * @param alertIndex тревога рядом с выбранным временем или -1
     * @param isLive     выбранное время позже текущего: вернуться к эфиру
     */
    void seekToTime(int offsetTime, int alertIndex, boolean isLive);
}

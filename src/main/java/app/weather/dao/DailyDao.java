package app.weather.dao;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Reads come back as Maybe, while writes are plain blocking calls.
 */
public interface DailyDao {

    void insert(DailyEntity dailyEntity);

    /**
     * Every daily row stored under one city key (parentID).
     */
    Maybe<List<DailyEntity>> getAllDaily(String parentID);
}

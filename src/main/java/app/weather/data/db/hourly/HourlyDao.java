package app.weather.data.db.hourly;

import app.weather.core.data.hourly.HourlyEntity;

import io.reactivex.Maybe;

import java.util.List;

public interface HourlyDao {

    /**
     * Writes a single row as a blocking call, which HourlyRepository runs in a background task.
     */
    void insert(HourlyEntity hourlyEntity);

    /**
     * Every hourly row stored under one city key (parentID), in the order they were stored.
     */
    Maybe<List<HourlyEntity>> getAllHourly(String parentID);
}

/*
 * Declares the Room queries for stored search history. save inserts or replaces rows and returns
 * their row ids. Three lookups each find one entry of a given type, and getHistoryForCityCode
 * lists one city's entries. delHistoryForCityCode deletes every row in the table, because its
 * query has no city condition.
 */
package com.landario.zuogongjiao.app.room.search

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.landario.zuogongjiao.app.ui.search.model.SearchHistoryBean

/**
 * 搜索历史：线路按routeId、站点按stationId、地点按名称各存一条；type为HistoryType的序号（0线路 1站点 2地点）。
 */
@Dao
interface SearchHistoryDao {
    /**
     * 保存搜索历史
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(vararg logs: SearchHistoryBean): List<Long>

    /**
     * Each lookup returns null when no row matches. There is no ORDER BY, so if several rows
     * match, limit 1 returns an unspecified one.
     */
    @Query("select * from search_history where type = 0 and routeId = :routeId limit 1")
    fun queryRouteHistory(routeId: String): SearchHistoryBean?

    @Query("select * from search_history where type = 1 and stationId = :stationId limit 1")
    fun queryStationHistory(stationId: String): SearchHistoryBean?

    @Query("select * from search_history where type = 2 and name = :address limit 1")
    fun queryAddressHistory(address: String): SearchHistoryBean?

    /**
     * 某城市的搜索历史，最近的在前
     */
    @Query("select * from search_history where cityCode = :cityCode order by data desc")
    fun getHistoryForCityCode(cityCode: String): List<SearchHistoryBean>

    /**
     * 清空搜索历史
     */
    @Query("delete from search_history")
    fun delHistoryForCityCode()
}

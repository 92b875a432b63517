package com.pelbetia.mtd_offline_addon.util.cache

/**
 * Keeps every cached entry in memory, loaded once at construction, and mirrors each write to disk.
 */
open class CacheManager<T>(val fileManager: CacheFileManager<T>) {

    protected val data = fileManager.load().toMutableMap()

    operator fun set(key: String, value: T?){
        write(key, value)
    }

    operator fun get(key: String): T?{
        return read(key)
    }

    fun read(key: String): T?{
        return data[key]
    }

    fun write(key: String, data: T?){
        if(data == null) this.data.remove(key)
        else this.data[key] = data

        // A null value deletes the file as well as the map entry.
        fileManager.update(key, data)
    }
}

package com.pelbetia.mtd_offline_addon.util.cache

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.nio.file.Path

/**
 * Stores one JSON file per key: key "Steve" is "<path>/Steve.json".
 */
open class CacheFileManager<T>(val clazz: Class<T>, val path: Path) {

    protected val gson: Gson = GsonBuilder().setPrettyPrinting().create()

    protected var filenameSuffix = ".json" // incase for some reason you want to switch to a different file format

    fun update(key: String, data: T?){
        // A null value removes the file rather than writing JSON null.
        if(data == null) delete(key) else write(key, data)
    }

    fun load(): Map<String, T>{
        val data = mutableMapOf<String, T>()
        // A missing directory gives an empty map.
        val files = path.toFile().listFiles() ?: return data
        for(file in files){
            val filename = file.name
            // A name without the suffix stays as it is, and read then finds no such file, so it is
            // skipped.
            val nickname = filename.removeSuffix(filenameSuffix) // get rid of the .json part and just get the username

            val parsedData = read(nickname)
            // An empty file parses to null and is left out.
            parsedData?.let {
                data[nickname] = parsedData
            }
        }
        return data
    }

    // read a file and parse the json
    protected fun read(key: String): T?{

        val file = fileForNickname(key)
        if(!file.exists()) return null

        return FileReader(file).use {
            gson.fromJson(it, clazz)
        }
    }

    // write data to a file as json
    protected fun write(key: String, data: T) {
        val file = fileForNickname(key)
        // Creates the directory on the first write.
        file.parentFile.mkdirs()
        FileWriter(file).use {
            gson.toJson(data, it)
        }
    }

    // delete a file
    protected fun delete(key: String){
        val file = fileForNickname(key)
        if(!file.exists()) return
        file.delete()
    }

    protected fun fileForNickname(key: String): File {
        return path.resolve("$key$filenameSuffix").toFile()
    }
}

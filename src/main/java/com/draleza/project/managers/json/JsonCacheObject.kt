package com.draleza.project.managers.json

/** A cached JSON file: its raw text and the bucket's update time of that version (ms). */
class JsonCacheObject(val text: String, val updateTime: Long)

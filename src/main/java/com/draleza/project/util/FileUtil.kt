package com.draleza.project.util

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

object FileUtil:Any()
{
	private val TAG=FileUtil::class.java.simpleName
@Throws(FileNotFoundException::class)
fun readFileBytes(file:File):ByteArray
{
    val inputStream:FileInputStream=FileInputStream(file)
    val buffer:ByteArray=ByteArray(file.length().toInt())
    inputStream.use { it.read(buffer) }
    return buffer
}

fun getInternalFile(context: Context, fileName: String): File
{
    val path:File=context.getFilesDir()
    return File(path, fileName)
}

fun getFileName(path: String?): String
{
    if(path == null)return ""
    // "a/b/c.txt" gives "c.txt". A path without '/' is returned whole, and null gives "".
    val result:String=path!!.substring(path.lastIndexOf('/') + 1)
    return result ?: ""
}

fun getParentPath(filePath: String): String
{
    // "a/b/c.txt" gives "a/b/" with the trailing slash kept. A path without '/' gives "".
    val result:String=filePath.substring(0, filePath.lastIndexOf('/') + 1)
    return result
}
}

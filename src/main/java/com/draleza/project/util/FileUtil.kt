/*
 * Small file helpers: reading a whole file into a byte array, finding a file in the app's internal
 * files directory, and splitting a path at its last '/'.
 */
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
    return File(context.getFilesDir(), fileName)
}

fun getFileName(path: String?): String
{
    if(path == null)return ""
    // "a/b/c.txt" gives "c.txt". With no '/', lastIndexOf returns -1, so the whole path is
    // returned.
    return path.substring(path.lastIndexOf('/') + 1)
}

fun getParentPath(filePath: String): String
{
    // "a/b/c.txt" gives "a/b/" with the trailing slash kept. With no '/', the result is empty.
    return filePath.substring(0, filePath.lastIndexOf('/') + 1)
}
}

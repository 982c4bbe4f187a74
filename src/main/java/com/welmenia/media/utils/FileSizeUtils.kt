package com.welmenia.media.utils

import com.blankj.utilcode.util.FileUtils

import java.io.File
import java.util.Locale

object FileSizeUtils {

    /**
     * Return the readable size of directory in file system.
     *
     * @param dirPath The path of directory.
     * @return the readable size of directory in file system
     */
    fun getDirSize(dirPath: String?): String {
        return getDirSize(FileUtils.getFileByPath(dirPath))
    }

    /**
     * Return the readable size of directory in file system.
     *
     * @param dir The directory.
     * @return the readable size of directory in file system
     */
    fun getDirSize(dir: File?): String {
        // FileUtils reports -1 for a missing or unreadable directory, which maps to an empty
        // string here.
        val len = FileUtils.getLength(dir)
        return if (len == -1L) {
            ""
        } else {
            byte2FitMemorySize(len)
        }
    }

    /**
     * Return the readable total size of directories in file system.
     *
     * @param dirPath The array of directory's path.
     * @return the readable total size of directories in file system
     */
    fun getMultipleDirSize(vararg dirPath: String): String {
        // Each -1 from a missing path is added into the sum, so one bad path lowers the total and
        // the empty result only appears when the sum is exactly -1.
        val lens = dirPath.map { FileUtils.getLength(it) }.sum()
        return if (lens == -1L) {
            ""
        } else {
            byte2FitMemorySize(lens)
        }
    }

    /**
     * Return the readable total size of directories in file system.
     *
     * @param dir The array of directories.
     * @return the readable total size of directories in file system
     */
    fun getMultipleDirSize(vararg dir: File?): String {
        val lens = dir.map { FileUtils.getLength(it) }.sum()
        return if (lens == -1L) {
            ""
        } else {
            byte2FitMemorySize(lens);
        }
    }


    /**
     * Return the size of file in file system.
     *
     * @param file The file.
     * @param unit The unit.
     * @return the size of file in file system
     */
    fun getLength(file: File, unit: SizeUnit): Float {
        // Dividing -1 for a missing file gives a small negative value rather than an error.
        return FileUtils.getLength(file).toFloat() / unit.scale
    }

    /**
     * Return the size of file in file system.
     *
     * @param filePath The path of file.
     * @param unit     The unit.
     * @return the size of file in file system
     */
    fun getLength(filePath: String, unit: SizeUnit): Float {
        return FileUtils.getLength(filePath).toFloat() / unit.scale
    }

    /**
     * Uses binary steps of 1024; for example 1536 bytes gives "1.50KB". The decimal separator
     * follows the default locale.
     */
    private fun byte2FitMemorySize(byteNum: Long): String {
        if (byteNum < 0) {
            return "shouldn't be less than zero!"
        } else if (byteNum < 1024) {
            return String.format(Locale.getDefault(), "%.2fB", byteNum.toDouble())
        } else if (byteNum < 1048576) {
            return String.format(Locale.getDefault(), "%.2fKB", byteNum.toDouble() / 1024)
        } else if (byteNum < 1073741824) {
            return String.format(Locale.getDefault(), "%.2fMB", byteNum.toDouble() / 1048576)
        } else {
            return String.format(Locale.getDefault(), "%.2fGB", byteNum.toDouble() / 1073741824)
        }
    }


}

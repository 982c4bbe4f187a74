/*
 * Copies a file or stream into the shared Documents collection through MediaStore and returns the
 * new content Uri, or null on failure. The public copyToDocuments opens the source file. The
 * private overload inserts a MediaStore row, streams the bytes into it, then calls finishPending.
 * On Android 10 and later the row is placed by RELATIVE_PATH and held as IS_PENDING until the copy
 * ends. On older versions a concrete file path is chosen, with a "(n)" suffix if the name is
 * taken, and that File is passed back through OutputFileTaker so its size can be recorded and a
 * media scan requested.
 */
package com.welmenia.media.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object WriteToDocumentsUtils {

    private const val TAG = "WriteToDocuments"
    /**
     * Used as the RELATIVE_PATH prefix on Android 10+ and as the public directory name on older
     * versions.
     */
    private val DOCUMENTS_DIR = Environment.DIRECTORY_DOCUMENTS

    /**
     * Write a file to the Documents folder
     */
    fun copyToDocuments(context: Context, file: File, fileName: String? = null, folder: String? = null) : Uri? {
        // If the file is missing or unreadable, nothing is inserted into MediaStore and null is
        // returned.
        return if (file.canRead() && file.exists()) {
            // The file's own name is used when no fileName is given, and the stream is closed once
            // the copy returns.
            file.inputStream().use { iStream ->
                copyToDocuments(
                    context,
                    iStream,
                    fileName ?: file.name,
                    folder
                )
            }
        } else {
            Log.w(TAG, "check: read file error: $this")
            null
        }
    }


    /**
     * Write a file to the Documents folder
     */
    private fun copyToDocuments(context: Context, inputStream: InputStream, fileName: String, folder: String? = null): Uri? {
        val resolver = context.contentResolver
        // insertMediaFile fills this holder only on pre-Q devices; on Android 10+ its file stays
        // null.
        val outputFileTaker = OutputFileTaker()
        val uri = resolver.insertMediaFile(fileName, folder, outputFileTaker)
        // Null comes from a failed insert or, before Q, from a Documents subfolder that could not
        // be created.
        if (uri == null) {
            Log.w(TAG, "insert: error: uri == null")
            return null
        }

        // If no output stream can be opened the result is null; otherwise both streams are closed
        // after the copy and the Uri is returned.
        return uri.outputStream(resolver)?.use { oStream ->
            inputStream.use { iStream ->
                iStream.copyTo(oStream)
                // Runs only after every byte is copied, so on Android 10+ the item stays pending,
                // and hidden from other apps, while the copy is in progress.
                uri.finishPending(context, resolver, outputFileTaker.file)
            }
            uri
        }
    }

    /**
     * Only FileNotFoundException is caught and turned into null; any other exception reaches the
     * caller.
     */
    private fun Uri.outputStream(resolver: ContentResolver): OutputStream? {
        var stream: OutputStream? = null
        try {
            stream = resolver.openOutputStream(this)
        } catch (e: FileNotFoundException) {
            Log.e(TAG, "save: open stream error: $e")
        }
        return stream
    }

    private fun Uri.finishPending(
        context: Context,
        resolver: ContentResolver,
        outputFile: File?
    ) {
        // Now that we're finished, release the "pending" status.
        val valueUpdate = ContentValues()

        // Before Q there is no pending flag, so the row gets its size from the written file and a
        // scan broadcast instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (outputFile != null) {
                // Update this param on device < 29
                valueUpdate.put(MediaStore.MediaColumns.SIZE, outputFile.length())
            }

            resolver.update(this, valueUpdate, null,null)
            // force scan media file
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, this))
        } else {
            // Clears the IS_PENDING = 1 set in insertMediaFile.
            valueUpdate.put(MediaStore.Files.FileColumns.IS_PENDING, 0)
            resolver.update(this, valueUpdate, null,null)
        }
    }

    private fun getDocumentMimeType(fileName: String): String {
        // Suffixes are matched case-sensitively and the first match wins, e.g. "notes.md" gives
        // "text/markdown" and "Report.PDF" falls through to octet-stream.
        return when {
            // PDF
            fileName.endsWith(".pdf") -> "application/pdf"

            // Plain text
            fileName.endsWith(".txt") -> "text/plain"

            // Word Documents
            fileName.endsWith(".doc") -> "application/msword"
            fileName.endsWith(".docx") -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"

            // Spreadsheets
            fileName.endsWith(".xls") -> "application/vnd.ms-excel"
            fileName.endsWith(".xlsx") -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"

            // Presentations
            fileName.endsWith(".ppt") -> "application/vnd.ms-powerpoint"
            fileName.endsWith(".pptx") -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"

            // Text files
            fileName.endsWith(".csv") -> "text/csv"
            fileName.endsWith(".xml") -> "application/xml"
            fileName.endsWith(".json") -> "application/json"
            fileName.endsWith(".html") || fileName.endsWith(".htm") -> "text/html"
            fileName.endsWith(".md") -> "text/markdown"  // Markdown

            // Default binary if not recognized
            else -> "application/octet-stream"
        }
    }

    /**
     * A mutable holder that lets insertMediaFile return the chosen File alongside the Uri.
     */
    private class OutputFileTaker(var file: File? = null)

    private fun ContentResolver.insertMediaFile(
        fileName: String,
        folder: String?,
        outputFileTaker: OutputFileTaker? = null
    ): Uri? {
        val values = ContentValues().apply {

            put(MediaStore.MediaColumns.MIME_TYPE, getDocumentMimeType(fileName))

            // Media date columns take seconds, e.g. 1700000000123 ms becomes 1700000000.
            val timestamp =  System.currentTimeMillis() / 1000
            put(MediaStore.Files.FileColumns.DATE_ADDED, timestamp)
            put(MediaStore.Files.FileColumns.DATE_MODIFIED, timestamp)
        }

        // Saving the file to the Documents folder
        val contentUri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // For example, folder "reports" gives "Documents/reports".
            val documentsDir = if (folder != null) "${DOCUMENTS_DIR}/${folder}" else DOCUMENTS_DIR

            // Query/save to Scoped Storage v2
            values.apply {
                put(MediaStore.Files.FileColumns.DISPLAY_NAME, fileName)
                put(MediaStore.Files.FileColumns.RELATIVE_PATH, documentsDir)
                put(MediaStore.Files.FileColumns.IS_PENDING, 1)
            }

            // On Android 10+, rows are inserted into the primary external volume's Files
            // collection.
            contentUri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            // Query/save to Scoped Storage v1
            var docFolder = Environment.getExternalStoragePublicDirectory(DOCUMENTS_DIR)
            if (folder != null) {
                docFolder = File(docFolder, folder)
            }

            // mkdirs is attempted only when the folder does not already exist.
            if (!docFolder.exists() && !docFolder.mkdirs()) {
                Log.e(TAG, "save: error: can't create Pictures directory")
                return null
            }
            var docFile = File(docFolder, fileName)
            // check exists, append a number to the name until it is free
            run {
                // Suffixes are built from the first base name: if "a.txt" is taken, the loop tries
                // "a(1).txt", then "a(2).txt", never "a(1)(2).txt".
                val imageName = docFile.nameWithoutExtension
                val ext = docFile.extension
                var order = 1
                var imagePath = docFile.absolutePath
                // A name counts as taken if the file exists on disk or a MediaStore row already
                // has that path.
                while (queryMediaImage28(this, imagePath) != null) {
                    val newImageName = "${imageName}(${order}).${ext}"
                    docFile = File(docFolder, newImageName)
                    imagePath = docFile.absolutePath
                    order++
                }
            }

            values.apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, docFile.name)
                val newPath = docFile.absolutePath
                Log.v(TAG, "save file: $newPath")
                @Suppress("DEPRECATION")
                put(MediaStore.MediaColumns.DATA, newPath)
            }
            // Lets finishPending read the written file's length for the SIZE column.
            outputFileTaker?.file = docFile

            // Only for Android 9-
            @Suppress("DEPRECATION")
            contentUri = MediaStore.Files.getContentUri("external")
        }


        /**
         * Returns the new row's Uri, or null if the provider rejects the insert.
         */
        return insert(contentUri, values)
    }


    // Find the file on external storage, return the file uri
    private fun queryMediaImage28(contentResolver: ContentResolver, filePath: String): Uri? {
        // Always null on Android 10+; callers there rely on MediaStore to resolve name clashes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return null

        // For Scoped Storage v1 find files with Filepath field
        val imageFile = File(filePath)
        // Checks the disk first and skips the query when the file is already present.
        if (imageFile.canRead() && imageFile.exists()) {
            // exists
            Log.v(TAG, "query: path: $filePath exists")
            return Uri.fromFile(imageFile)
        }
        val contentUri = MediaStore.Files.getContentUri("external")
        // Matches rows by exact absolute path in the DATA column.
        val selection = "${MediaStore.Files.FileColumns.DATA} == ?" //query file with same path
        val selectionArgs = arrayOf(imageFile.absolutePath)

        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA
        )

        val query = contentResolver.query(contentUri, projection, selection, selectionArgs, null)
        // Only the first matching row is used, and the cursor is closed by use.
        query?.use { cursor ->
            if (cursor.moveToNext()) {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
                val existsUri = ContentUris.withAppendedId(contentUri, id)
                Log.v(TAG, "query: path: ${imageFile.absolutePath} exists uri: $existsUri")
                return existsUri
            }
        }
        return null

    }

    fun isExits(context: Context, uri: Uri) : Boolean{
        return try {
            // close() returns Unit, so the comparison is true whenever a stream was opened. A null
            // stream or an IOException gives false, and other exceptions reach the caller.
            context.contentResolver.openInputStream(uri)?.close() != null
        } catch (ex: IOException) {
            false
        }
    }
}

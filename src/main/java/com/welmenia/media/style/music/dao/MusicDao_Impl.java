/*
 * Stores MusicInfo entries as rows of a `playlist` table and reads them back. Each DAO method
 * passes a lambda over a database connection to DBUtil.performSuspending and returns through the
 * Kotlin Continuation. The flag pair chooses the access mode: (true, false) gives a read-only
 * connection, and (false, true) gives a writable one inside a transaction. Inserts and updates go
 * through two adapters built once in the constructor, and those adapters bind the same 13 entity
 * fields in one fixed column order. Reads prepare a SELECT, look up column positions by name, and
 * rebuild MusicInfo objects field by field. Each statement a method prepares itself is closed in a
 * finally block.
 */
package com.welmenia.media.style.music.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.welmenia.media.style.music.model.MusicInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class MusicDao_Impl implements MusicDao {
  // Database whose connections every method borrows through performSuspending. It is set once in
  // the constructor and never reassigned.
  private final RoomDatabase __db;

  // Shared by insert and insertList, so both write rows with identical SQL and binding.
  private final EntityInsertAdapter<MusicInfo> __insertAdapterOfMusicInfo;

  // Used only by update. It binds the same 13 values as the insert adapter plus one extra
  // parameter for the WHERE clause.
  private final EntityDeleteOrUpdateAdapter<MusicInfo> __updateAdapterOfMusicInfo;

  // Builds both adapters eagerly, so their SQL text and binding logic exist once per DAO instance
  // rather than once per call.
  public MusicDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMusicInfo = new EntityInsertAdapter<MusicInfo>() {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that clashes with a uniqueness constraint is deleted and the new
        // row is inserted, so saving an existing song overwrites it instead of failing. The 13
        // placeholders are filled positionally by bind below, in the order of this column list.
        return "INSERT OR REPLACE INTO `playlist` (`songId`,`songUrl`,`songName`,`artist`,`songCover`,`backgroundImg`,`duration`,`decode`,`type`,`createDate`,`groupId`,`groupHeadUrl`,`groupName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final MusicInfo entity) {
        // Parameter indexes are 1-based and follow the column list exactly: songId is 1 and
        // groupName is 13. Nullable text fields get an explicit SQL NULL instead of a null string.
        if (entity.getSongId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSongId());
        }
        if (entity.getSongUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSongUrl());
        }
        if (entity.getSongName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSongName());
        }
        if (entity.getArtist() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getArtist());
        }
        if (entity.getSongCover() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getSongCover());
        }
        if (entity.getBackgroundImg() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getBackgroundImg());
        }
        // duration is the only nullable numeric field, so it is checked for null before being
        // bound as an integer.
        if (entity.getDuration() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getDuration());
        }
        // The boolean decode is stored as an integer, with true written as 1 and false as 0. The
        // readers below turn any nonzero value back into true.
        final int _tmp = entity.getDecode() ? 1 : 0;
        statement.bindLong(8, _tmp);
        // type and createDate are bound directly with no NULL branch, so this adapter never writes
        // NULL into those two columns.
        statement.bindLong(9, entity.getType());
        statement.bindLong(10, entity.getCreateDate());
        if (entity.getGroupId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getGroupId());
        }
        if (entity.getGroupHeadUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getGroupHeadUrl());
        }
        if (entity.getGroupName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getGroupName());
        }
      }
    };
    this.__updateAdapterOfMusicInfo = new EntityDeleteOrUpdateAdapter<MusicInfo>() {
      @Override
      protected String createQuery() {
        // The row to change is found by songId, and all 13 columns are rewritten, songId included.
        // If the new values clash with a uniqueness constraint, OR REPLACE removes the conflicting
        // row instead of aborting the update.
        return "UPDATE OR REPLACE `playlist` SET `songId` = ?,`songUrl` = ?,`songName` = ?,`artist` = ?,`songCover` = ?,`backgroundImg` = ?,`duration` = ?,`decode` = ?,`type` = ?,`createDate` = ?,`groupId` = ?,`groupHeadUrl` = ?,`groupName` = ? WHERE `songId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final MusicInfo entity) {
        if (entity.getSongId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSongId());
        }
        if (entity.getSongUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSongUrl());
        }
        if (entity.getSongName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSongName());
        }
        if (entity.getArtist() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getArtist());
        }
        if (entity.getSongCover() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getSongCover());
        }
        if (entity.getBackgroundImg() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getBackgroundImg());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getDuration());
        }
        // Same 1/0 encoding of decode as in the insert adapter, so both write paths store
        // identical values.
        final int _tmp = entity.getDecode() ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindLong(9, entity.getType());
        statement.bindLong(10, entity.getCreateDate());
        if (entity.getGroupId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getGroupId());
        }
        if (entity.getGroupHeadUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getGroupHeadUrl());
        }
        if (entity.getGroupName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getGroupName());
        }
        // Parameter 14 feeds the WHERE clause with the entity's own songId. A null id binds NULL,
        // and `songId = NULL` is never true in SQL, so that update matches no row.
        if (entity.getSongId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getSongId());
        }
      }
    };
  }

  // Rejects a null entity on the caller's thread, before any database work is scheduled.
  // insertAndReturnId yields the row id of the newly written row; after a replace, that is the id
  // of the replacement row.
  @Override
  public Object insert(final MusicInfo music, final Continuation<? super Long> $completion) {
    if (music == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfMusicInfo.insertAndReturnId(_connection, music);
    }, $completion);
  }

  @Override
  public Object insertList(final List<MusicInfo> musicList,
      final Continuation<? super Unit> $completion) {
    // The whole list is inserted inside the single transaction opened by performSuspending. An
    // exception from any element leaves the block, so the transaction is not committed. An empty
    // list writes nothing.
    if (musicList == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMusicInfo.insert(_connection, musicList);
      // The block must return a value, so Unit.INSTANCE stands in for the void result of the
      // Kotlin caller.
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object update(final MusicInfo music, final Continuation<? super Integer> $completion) {
    if (music == null) throw new NullPointerException();
    // _total holds the number of rows handle reports as changed. It is 0 when no row has the
    // entity's songId.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      int _total = 0;
      _total += __updateAdapterOfMusicInfo.handle(_connection, music);
      return _total;
    }, $completion);
  }

  @Override
  public Object getById(final String songId, final Continuation<? super MusicInfo> $completion) {
    final String _sql = "SELECT * FROM playlist WHERE songId = ?";
    // A read-only connection without a transaction is enough for a single SELECT.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null songId binds NULL, which matches no row, so the method then returns null.
        if (songId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, songId);
        }
        // Column positions are resolved by name, so the mapping does not depend on the column
        // order of SELECT *. A missing column throws instead of reading the wrong index.
        final int _columnIndexOfSongId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songId");
        final int _columnIndexOfSongUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songUrl");
        final int _columnIndexOfSongName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songName");
        final int _columnIndexOfArtist = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artist");
        final int _columnIndexOfSongCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songCover");
        final int _columnIndexOfBackgroundImg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backgroundImg");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfDecode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decode");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfCreateDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createDate");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
        final int _columnIndexOfGroupHeadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupHeadUrl");
        final int _columnIndexOfGroupName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupName");
        final MusicInfo _result;
        // Only the first matching row is mapped. If step() finds no row, the result is null, so
        // callers must handle a missing song.
        if (_stmt.step()) {
          final String _tmpSongId;
          if (_stmt.isNull(_columnIndexOfSongId)) {
            _tmpSongId = null;
          } else {
            _tmpSongId = _stmt.getText(_columnIndexOfSongId);
          }
          final String _tmpSongUrl;
          if (_stmt.isNull(_columnIndexOfSongUrl)) {
            _tmpSongUrl = null;
          } else {
            _tmpSongUrl = _stmt.getText(_columnIndexOfSongUrl);
          }
          final String _tmpSongName;
          if (_stmt.isNull(_columnIndexOfSongName)) {
            _tmpSongName = null;
          } else {
            _tmpSongName = _stmt.getText(_columnIndexOfSongName);
          }
          final String _tmpArtist;
          if (_stmt.isNull(_columnIndexOfArtist)) {
            _tmpArtist = null;
          } else {
            _tmpArtist = _stmt.getText(_columnIndexOfArtist);
          }
          final String _tmpSongCover;
          if (_stmt.isNull(_columnIndexOfSongCover)) {
            _tmpSongCover = null;
          } else {
            _tmpSongCover = _stmt.getText(_columnIndexOfSongCover);
          }
          final String _tmpBackgroundImg;
          if (_stmt.isNull(_columnIndexOfBackgroundImg)) {
            _tmpBackgroundImg = null;
          } else {
            _tmpBackgroundImg = _stmt.getText(_columnIndexOfBackgroundImg);
          }
          final Long _tmpDuration;
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration);
          }
          final boolean _tmpDecode;
          final int _tmp;
          // decode is read without a null check. SQLite reports NULL as 0 through getLong, so a
          // NULL decode column becomes false. A stored 1 becomes true and a stored 0 becomes
          // false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfDecode));
          _tmpDecode = _tmp != 0;
          final int _tmpType;
          // type is stored as a 64-bit integer and narrowed to the int field of MusicInfo.
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final long _tmpCreateDate;
          _tmpCreateDate = _stmt.getLong(_columnIndexOfCreateDate);
          final String _tmpGroupId;
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId);
          }
          final String _tmpGroupHeadUrl;
          if (_stmt.isNull(_columnIndexOfGroupHeadUrl)) {
            _tmpGroupHeadUrl = null;
          } else {
            _tmpGroupHeadUrl = _stmt.getText(_columnIndexOfGroupHeadUrl);
          }
          final String _tmpGroupName;
          if (_stmt.isNull(_columnIndexOfGroupName)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName);
          }
          // The arguments must follow the MusicInfo constructor's parameter order, which matches
          // the column order used when writing.
          _result = new MusicInfo(_tmpSongId,_tmpSongUrl,_tmpSongName,_tmpArtist,_tmpSongCover,_tmpBackgroundImg,_tmpDuration,_tmpDecode,_tmpType,_tmpCreateDate,_tmpGroupId,_tmpGroupHeadUrl,_tmpGroupName);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getSortedAll(final Continuation<? super List<MusicInfo>> $completion) {
    // Rows come back newest createDate first. For example, stored values 100, 300 and 200 are
    // returned as 300, 200, 100. Rows with equal createDate have no defined order among
    // themselves.
    final String _sql = "SELECT * FROM playlist ORDER BY createDate DESC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfSongId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songId");
        final int _columnIndexOfSongUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songUrl");
        final int _columnIndexOfSongName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songName");
        final int _columnIndexOfArtist = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artist");
        final int _columnIndexOfSongCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songCover");
        final int _columnIndexOfBackgroundImg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backgroundImg");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfDecode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decode");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfCreateDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createDate");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
        final int _columnIndexOfGroupHeadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupHeadUrl");
        final int _columnIndexOfGroupName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupName");
        // An empty table yields an empty list, never null.
        final List<MusicInfo> _result = new ArrayList<MusicInfo>();
        // Each step() advances to the next row, and every row is mapped the same way as in
        // getById.
        while (_stmt.step()) {
          final MusicInfo _item;
          final String _tmpSongId;
          if (_stmt.isNull(_columnIndexOfSongId)) {
            _tmpSongId = null;
          } else {
            _tmpSongId = _stmt.getText(_columnIndexOfSongId);
          }
          final String _tmpSongUrl;
          if (_stmt.isNull(_columnIndexOfSongUrl)) {
            _tmpSongUrl = null;
          } else {
            _tmpSongUrl = _stmt.getText(_columnIndexOfSongUrl);
          }
          final String _tmpSongName;
          if (_stmt.isNull(_columnIndexOfSongName)) {
            _tmpSongName = null;
          } else {
            _tmpSongName = _stmt.getText(_columnIndexOfSongName);
          }
          final String _tmpArtist;
          if (_stmt.isNull(_columnIndexOfArtist)) {
            _tmpArtist = null;
          } else {
            _tmpArtist = _stmt.getText(_columnIndexOfArtist);
          }
          final String _tmpSongCover;
          if (_stmt.isNull(_columnIndexOfSongCover)) {
            _tmpSongCover = null;
          } else {
            _tmpSongCover = _stmt.getText(_columnIndexOfSongCover);
          }
          final String _tmpBackgroundImg;
          if (_stmt.isNull(_columnIndexOfBackgroundImg)) {
            _tmpBackgroundImg = null;
          } else {
            _tmpBackgroundImg = _stmt.getText(_columnIndexOfBackgroundImg);
          }
          final Long _tmpDuration;
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration);
          }
          final boolean _tmpDecode;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfDecode));
          _tmpDecode = _tmp != 0;
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final long _tmpCreateDate;
          _tmpCreateDate = _stmt.getLong(_columnIndexOfCreateDate);
          final String _tmpGroupId;
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId);
          }
          final String _tmpGroupHeadUrl;
          if (_stmt.isNull(_columnIndexOfGroupHeadUrl)) {
            _tmpGroupHeadUrl = null;
          } else {
            _tmpGroupHeadUrl = _stmt.getText(_columnIndexOfGroupHeadUrl);
          }
          final String _tmpGroupName;
          if (_stmt.isNull(_columnIndexOfGroupName)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName);
          }
          _item = new MusicInfo(_tmpSongId,_tmpSongUrl,_tmpSongName,_tmpArtist,_tmpSongCover,_tmpBackgroundImg,_tmpDuration,_tmpDecode,_tmpType,_tmpCreateDate,_tmpGroupId,_tmpGroupHeadUrl,_tmpGroupName);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    final String _sql = "DELETE FROM playlist";
    // Runs as a write inside a transaction, like the other mutating methods.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step() runs the DELETE. getTotalChangedRows then reports how many rows that
        // statement removed on the same connection, which is 0 for an empty table.
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final String songId, final Continuation<? super Integer> $completion) {
    // Deletes by id. A null songId binds NULL and removes nothing.
    final String _sql = "DELETE FROM playlist WHERE songId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (songId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, songId);
        }
        _stmt.step();
        // The count is read before the statement is closed and before the transaction ends, so it
        // reflects only this DELETE. It is 0 when the id is absent.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns an empty list because this DAO uses no type converters: every field is bound and read
  // directly as text or an integer.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

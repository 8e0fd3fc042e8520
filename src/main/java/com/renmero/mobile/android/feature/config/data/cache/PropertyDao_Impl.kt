package com.renmero.mobile.android.feature.config.data.cache

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Suppress("ktlint:standard:max-line-length")
@Generated("androidx.room.RoomProcessor")
internal class PropertyDao_Impl(
  __db: RoomDatabase,
) : PropertyDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfProperty: EntityInsertAdapter<ConfigCacheProperty>

  init {
    this.__db = __db
    this.__insertionAdapterOfProperty = object : EntityInsertAdapter<ConfigCacheProperty>() {
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `properties` (`name`,`value`) VALUES (?,?)"

      public override fun bind(statement: SQLiteStatement, entity: ConfigCacheProperty) {
        statement.bindText(1, entity.name)
        statement.bindText(2, entity.value)
      }
    }
  }

  public override suspend fun save(property: List<ConfigCacheProperty>): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    __insertionAdapterOfProperty.insert(_connection, property)
  }

  public override suspend fun load(): List<ConfigCacheProperty> {
    val _sql: String = "SELECT * FROM properties"
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _result: MutableList<ConfigCacheProperty> = mutableListOf()
        while (_stmt.step()) {
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpValue: String
          _tmpValue = _stmt.getText(_columnIndexOfValue)
          _result.add(ConfigCacheProperty(_tmpName, _tmpValue))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

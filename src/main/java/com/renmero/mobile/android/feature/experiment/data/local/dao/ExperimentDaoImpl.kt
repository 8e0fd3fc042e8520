/*
 * Room DAO over the experiments table, working through the RoomDatabase passed in. Writes run on a
 * writable connection inside a transaction, and replaceAll runs the interface's default body in
 * one transaction. observeExperiment turns a one-row query into a Flow that runs again on every
 * change to the table.
 */
package com.renmero.mobile.android.feature.experiment.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.renmero.mobile.android.feature.experiment.data.local.entity.ExperimentEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room's generated form of ExperimentDao (in the shape of the tree's other generated DAOs). Rows
 * are written through ExperimentInsertionAdapter and read with the columns that
 * ExperimentDatabase_Impl creates.
 */
@Suppress(names = ["RedundantVisibilityModifier", "UNCHECKED_CAST", "LocalVariableName"])
internal class ExperimentDaoImpl(private val __db: RoomDatabase) : ExperimentDao {
    /**
     * Built once and reused by every insertAll call.
     */
    private val __insertAdapterOfExperimentEntity: EntityInsertAdapter<ExperimentEntity> =
        ExperimentInsertionAdapter() as EntityInsertAdapter<ExperimentEntity>

    /**
     * The arguments false and true ask for a writable connection inside a transaction, so the
     * whole list is inserted or none of it is.
     */
    override suspend fun insertAll(experiments: List<ExperimentEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfExperimentEntity.insert(_connection, experiments)
    }

    /**
     * super runs ExperimentDao's default replaceAll, and wrapping it here puts every statement it
     * issues in one transaction, so a failure midway rolls them all back.
     */
    override suspend fun replaceAll(experiments: List<ExperimentEntity>): Unit = performInTransactionSuspending(__db) {
        super@ExperimentDaoImpl.replaceAll(experiments)
    }

    override fun observeExperiment(key: String): Flow<ExperimentEntity?> {
        val _sql: String = "SELECT * FROM experiments WHERE `key` = ? LIMIT 1"
        // After any committed write to experiments the query runs again and the Flow emits again,
        // giving null when no row has the key.
        return createFlow(__db, false, arrayOf("experiments")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, key)
                val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
                val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
                val _columnIndexOfVariation: Int = getColumnIndexOrThrow(_stmt, "variation")
                val _columnIndexOfVariablesJson: Int = getColumnIndexOrThrow(_stmt, "variablesJson")
                if (_stmt.step()) {
                    // enabled is stored as an integer and any non-zero value reads as true (1
                    // gives true, 0 false). variation is checked for SQL NULL, while variablesJson
                    // is read as non-null text.
                    ExperimentEntity(
                        _stmt.getText(_columnIndexOfKey),
                        _stmt.getLong(_columnIndexOfEnabled).toInt() != 0,
                        if (_stmt.isNull(_columnIndexOfVariation)) null else _stmt.getText(_columnIndexOfVariation),
                        _stmt.getText(_columnIndexOfVariablesJson),
                    )
                } else {
                    null
                }
            } finally {
                // Closed in finally so the statement is released even when a column lookup throws.
                _stmt.close()
            }
        }
    }

    override suspend fun deleteAll() {
        val _sql: String = "DELETE FROM experiments"
        return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Room asks each DAO for the type converters it needs, and none are needed here.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

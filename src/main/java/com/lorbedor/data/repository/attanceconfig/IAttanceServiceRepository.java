package com.lorbedor.data.repository.attanceconfig;

/**
 * Attendance settings.
 */
public interface IAttanceServiceRepository {
}

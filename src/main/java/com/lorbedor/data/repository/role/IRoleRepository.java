package com.lorbedor.data.repository.role;

/**
 * Roles of apps and their members.
 */
public interface IRoleRepository {
}
